// Stand-in for okio's Buffer (obfuscated il.f_2) as app.stream.WrappedOutputStream writes to it:
// t writes one byte, r a run of bytes; both hand on to the served okio.Buffer.
package il

import okio.Buffer

class f_2 {
    val buffer = Buffer()

    fun t(b: Int) {
        buffer.writeByte(b)
    }

    fun r(offset: Int, byteCount: Int, source: ByteArray) {
        buffer.write(source, offset, byteCount)
    }

    override fun toString() = buffer.toString()
}
