// Stand-in for Compose's StateRecord (obfuscated as androidx.recyclerview.widget.n0_2): the value
// c as written in snapshot b, and the next (older) record of the same state.
package androidx.recyclerview.widget

class n0_2(@JvmField var c: Any?) {
    @JvmField
    var b: Int = 1

    @JvmField
    var next: n0_2? = null
}
