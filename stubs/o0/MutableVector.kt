// Stand-ins for Compose's MutableVector and its List view (obfuscated o0.d_2 / o0.a_2): content,
// the backing array; size; list, the list view made on first use; vector, the vector a view shows.
package o0

class MutableVector<T>(@JvmField var content: Array<T?>) {
    @JvmField var size = 0
    @JvmField var list: MutableListVector<T>? = null
}

class MutableListVector<T>(@JvmField val vector: MutableVector<T>) : AbstractList<T>() {
    override val size: Int get() = vector.size

    /**
     * Not checked against size, unlike Compose's list, which throws. An index past size reads a
     * stale slot.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T = vector.content[index] as T
}
