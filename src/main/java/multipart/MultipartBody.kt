package multipart

import okio.ByteString
import java.util.UUID

class MultipartBody {

    val body: ByteString
    var callback: okhttp3.MediaType
    val parts: ArrayList<Any>

    init {
        // The body is the UTF-8 bytes of a new random UUID, so each instance gets a different
        // value.
        val instant: String = UUID.randomUUID().toString()
        body  = ByteString.encodeUtf8(instant)
        callback = okhttp3.MultipartBody.MIXED
        parts = ArrayList()
    }

}
