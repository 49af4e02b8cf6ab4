// Stand-in for CameraX's legacy VideoCapture.OutputFileOptions.Builder (renamed
// output.ExitDialogBinding): a file target; the other targets stay unset.
package output

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import java.io.FileDescriptor
import java.io.File

class ExitDialogBinding(val file: File?) {
    val fileDescriptor: FileDescriptor? = null
    val contentResolver: ContentResolver? = null
    val saveUri: Uri? = null
    val contentValues: ContentValues? = null
    val metadata: video.VideoMetadata? = null
}
