// Stand-in for Play Core's log formatter under its obfuscated name (v.a_2): format gives the tag
// and the formatted message.
package v

object PlayCoreLog {
    @JvmStatic
    fun format(tag: String, format: String, vararg args: Any?): String = tag + ": " + String.format(format, *args)
}
