package multipart

import okio.ByteString
import java.util.UUID

class MultipartBody {

    val boundary: ByteString
    var type: okhttp3.MediaType
    val parts: ArrayList<Any>

    init {
        // The boundary is the UTF-8 bytes of a new random UUID, so each instance gets a different
        // value.
        val uuid: String = UUID.randomUUID().toString()
        boundary  = ByteString.encodeUtf8(uuid)
        type = okhttp3.MultipartBody.MIXED
        parts = ArrayList()
    }

}
