// Stand-in for okio's Buffer as a BufferedSource (renamed il.*); the reads hand on to the served
// okio.Buffer, and head shows the buffered bytes as one circular segment.
package il

import okio.Buffer

class BufferedSource(val buffer: Buffer = Buffer()) {
    /**
     * Fresh copy on each get; unlike okio's head, moving its pos consumes nothing.
     */
    val head: Segment?
        get() {
            if (buffer.size() == 0L) return null
            val bytes = buffer.snapshot().toByteArray()
            return Segment(bytes, 0, bytes.size).also { it.next = it }
        }

    fun getByte(pos: Long): Byte = buffer.getByte(pos)

    fun readUtf8(byteCount: Long): String = buffer.readUtf8(byteCount)

    fun skip(byteCount: Long) = buffer.skip(byteCount)
}
