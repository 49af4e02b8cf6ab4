// Stand-in for datatransport's LogResponse (renamed batch.UploadResponse): how long the server asks
// to wait before the next upload, read from its JSON reply.
package batch

import java.io.BufferedReader
import org.json.JSONObject

class UploadResponse(val nextRequestWaitMillis: Long) {
    companion object {
        @JvmStatic
        fun parse(reader: BufferedReader): UploadResponse {
            val text = reader.readText()
            val json = if (text.isBlank()) JSONObject() else JSONObject(text)
            // A missing field gives 0 in this stub, where datatransport's parser throws
            // IOException.
            return UploadResponse(json.optLong("nextRequestWaitMillis", 0L))
        }
    }
}
