// Stand-in for the Firebase encoders' ObjectEncoder (renamed encoding.StreamEncoder): writes a value
// to a stream.
package encoding

import java.io.IOException
import java.io.OutputStream

fun interface StreamEncoder {
    @Throws(IOException::class)
    fun encode(value: Any?, stream: OutputStream)
}
