// Stand-ins for Compose's MutableVector and its List view (obfuscated o0.d_2 / o0.a_2): a, the
// backing array; d, the size; c, the list view made on first use; b, the vector a view shows.
package o0

class d_2<T>(@JvmField var a: Array<T?>) {
    @JvmField var d = 0
    @JvmField var c: a_2<T>? = null
}

class a_2<T>(@JvmField val b: d_2<T>) : AbstractList<T>() {
    override val size: Int get() = b.d

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T = b.a[index] as T
}
