// Stand-ins for datatransport's CCT backend request, response and backend (renamed transport.*).
package transport

import java.io.Writer
import java.net.URL

class HttpRequest(@JvmField val url: URL, @JvmField val body: Any?, @JvmField val apiKey: String?)

class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)

fun interface BodyEncoder {
    fun encode(writer: Writer, body: Any?)
}

class UploadBackend(@JvmField val readTimeout: Int, @JvmField val encoder: BodyEncoder)
