// Stand-in for Play Core's log formatter under its obfuscated name (v.a_2): f is the tag and the
// formatted message.
package v

object a_2 {
    @JvmStatic
    fun f(tag: String, format: String, vararg args: Any?): String = tag + ": " + String.format(format, *args)
}
