// Stand-ins for Compose UI internals that app.render's node classes name (renamed into app.render):
// the error measure policy, node bases, the layout state and the obfuscated object r.
package app.render

class MeasurePolicy {
    override fun toString() = "MeasurePolicy(error)"
}

open class NodeBase

class NodeHelper

enum class LayoutState { Idle }

/** k1 gives an ordering for sorting nodes (obfuscated r): the natural order of comparable keys. */
object r {
    @JvmStatic
    fun k1(kind: Int): Comparator<Comparable<Any>> = naturalOrder()
}
