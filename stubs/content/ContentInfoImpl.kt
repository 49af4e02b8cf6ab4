// Stand-in for InputContentInfoCompat's platform implementation (renamed content.ContentInfoImpl):
// hands on to the platform InputContentInfo.
package content

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class ContentInfoImpl(private val info: InputContentInfo) {
    val description: ClipDescription get() = info.description

    fun contentUri(): Uri = info.contentUri

    fun linkUri(): Uri? = info.linkUri

    fun inputContentInfo(): Any = info

    fun requestPermission() = info.requestPermission()
}
