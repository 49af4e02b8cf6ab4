package multipart

import bytes.ByteString
import encoding.ByteStrings
import java.util.UUID

class MultipartBody {

    val boundary: ByteString
    var type: Callback
    val parts: ArrayList<Any>

    init {
        // The boundary is the UTF-8 bytes of a new random UUID, so each instance gets a different
        // value.
        val uuid: String = UUID.randomUUID().toString()
        boundary  = ByteStrings.encodeUtf8(uuid)
        type = Callbacks.DEFAULT
        parts = ArrayList()
    }

}
