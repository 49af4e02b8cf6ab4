// Stand-in for appcompat's AlertDialog.Builder (renamed dialog.DialogBuilder): the served builder.
package dialog

typealias DialogBuilder = androidx.appcompat.app.AlertDialog.Builder
