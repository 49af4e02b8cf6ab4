/*
 * Adapts three byte sinks to OutputStream: a FileOutputStream, an okio Buffer or a ByteBuffer. The
 * constructor used sets mode and target, and every write, flush and close dispatches on mode. File
 * streams are written directly and Buffers take bytes as given. ByteBuffers are checked before
 * each write and throw EOFException when they lack room, since they do not grow.
 */
package app.stream

import okio.Buffer
import java.io.EOFException
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer

class WrappedOutputStream : OutputStream {
    override fun write(b: Int) {
        when (mode) {
            MODE_FILE_OSTREAM ->
                (target as FileOutputStream).write(b)

            MODE_OKIO_BUFFER ->
                (target as Buffer).writeByte(b)

            else ->
                ((target as ByteBuffer).apply {
                    // A full ByteBuffer raises EOFException here instead of the overflow error put
                    // would raise.
                    if (!hasRemaining()) {
                        throw EOFException("Output ByteBuffer has no bytes remaining.")
                    }
                }).put(b.toByte())
        }
    }

    override fun write(b: ByteArray) {
        when (mode) {
            MODE_FILE_OSTREAM ->
                (target as FileOutputStream).write(b)

            else -> super.write(b)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (mode) {
            MODE_FILE_OSTREAM ->
                (target as FileOutputStream).write(b, off, len)

            MODE_OKIO_BUFFER ->
                (target as Buffer).write(b, off, len)

            else -> {
                // The endIndex < 0 test catches int overflow; for example, off 10 with len
                // Int.MAX_VALUE wraps to a negative value.
                val endIndex = off + len
                when {
                    off < 0 || off > b.size ||
                        len < 0 || endIndex > b.size || endIndex < 0 ->
                        throw IndexOutOfBoundsException()
                    len == 0 -> {
                    }
                    else -> (target as ByteBuffer).apply {
                        // The whole length is checked before put, so a buffer that is too short
                        // receives none of the bytes.
                        if (remaining() < len) {
                            throw EOFException("Output ByteBuffer has insufficient bytes remaining.")
                        }
                    }.put(b, off, len)
                }
            }
        }
    }

    override fun flush() {
        when (mode) {
            MODE_FILE_OSTREAM ->
                (target as FileOutputStream).flush()

            MODE_OKIO_BUFFER -> {
            }

            else -> super.flush()
        }
    }

    override fun close() {
        when (mode) {
            // Closing leaves the underlying FileOutputStream or Buffer open.
            MODE_FILE_OSTREAM -> {
            }
            MODE_OKIO_BUFFER -> {
            }
            else -> super.close()
        }
    }

    override fun toString() = when (mode) {
        // For a Buffer this prints the Buffer's own text followed by .outputStream().
        MODE_OKIO_BUFFER -> "${target as Buffer}.outputStream()"
        else -> super.toString()
    }

    /**
     * Selects which kind of object [target] holds and how writes reach it.
     */
    val mode: Int
    val target: Any

    private constructor(mode: Int, target: Any) {
        this.mode = mode
        this.target = target
    }

    constructor(sink: Buffer) : this(MODE_OKIO_BUFFER, sink)

    constructor(fileOutputStream: FileOutputStream) : this(MODE_FILE_OSTREAM, fileOutputStream)

    constructor(byteBuffer: ByteBuffer) : this(MODE_BYTE_BUFFER, byteBuffer)

    private companion object {
        const val MODE_BYTE_BUFFER = 0
        const val MODE_FILE_OSTREAM = 1
        const val MODE_OKIO_BUFFER = 2
    }
}
