// AppCompat's AlertDialog under the renamed name the font callback casts to (app.dialog.AppDialog).
package app.dialog

typealias AppDialog = androidx.appcompat.app.AlertDialog
