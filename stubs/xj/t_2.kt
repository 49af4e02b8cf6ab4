// Stand-in for Kotlin's Ref.BooleanRef under its obfuscated name (xj.t_2): the value is b.
package xj

class t_2 {
    @JvmField var b = false
}
