package ui

/** AppCompat's AlertDialog under the name the delete action takes. */
typealias AppDialog = androidx.appcompat.app.AlertDialog
