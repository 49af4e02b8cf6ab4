package multipart

import bytes.ByteString
import encoding.ByteStrings
import java.util.UUID

class MultipartBody {

    val body: ByteString
    var callback: Callback
    val parts: ArrayList<Any>

    init {
        // The body is the UTF-8 bytes of a new random UUID, so each instance gets a different
        // value.
        val instant: String = UUID.randomUUID().toString()
        body  = ByteStrings.encodeUtf8(instant)
        callback = Callbacks.DEFAULT
        parts = ArrayList()
    }

}
