// Stand-in for okio's ByteString companion (renamed encoding.ByteStrings); hands on to the served okio.
package encoding

import okio.ByteString

object ByteStrings {
    @JvmStatic
    fun encodeUtf8(text: String): ByteString = ByteString.encodeUtf8(text)
}
