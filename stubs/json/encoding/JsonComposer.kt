// Stand-ins for kotlinx-serialization-json's Composer and ComposerForUnsignedNumbers (renamed
// json.encoding.JsonComposer / PrettyComposer): print JSON tokens to output.
package json.encoding

import java.io.StringWriter

open class JsonComposer(@JvmField val output: StringWriter) {
    var firstItem = true
        private set

    fun indent() {
        firstItem = true
    }

    fun dedent() {}

    fun nextItem() {
        firstItem = false
    }

    fun space() {}

    fun print(c: Char) = output.write(c.code)

    fun printRaw(value: String) = output.write(value)

    /** Quoted and escaped as a JSON string. */
    fun printQuoted(value: String) = output.write(kotlinx.serialization.json.JsonPrimitive(value).toString())

    open fun printByte(value: Byte) = output.write(value.toString())

    open fun printShort(value: Short) = output.write(value.toString())

    open fun printInt(value: Int) = output.write(value.toString())

    open fun printLong(value: Long) = output.write(value.toString())
}

/** Prints numbers as unsigned, quoted when they stand as a map key. */
class PrettyComposer(output: StringWriter, private val forceQuoting: Boolean) : JsonComposer(output) {
    private fun printUnsigned(text: String) = if (forceQuoting) printQuoted(text) else printRaw(text)

    override fun printByte(value: Byte) = printUnsigned(value.toUByte().toString())

    override fun printShort(value: Short) = printUnsigned(value.toUShort().toString())

    override fun printInt(value: Int) = printUnsigned(value.toUInt().toString())

    override fun printLong(value: Long) = printUnsigned(value.toULong().toString())
}
