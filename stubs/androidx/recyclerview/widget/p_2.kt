// Stand-in for RecyclerView's GapWorker.Task (obfuscated androidx.recyclerview.widget.p_2): one
// prefetch task; a = immediate, b = view velocity, c = distance to the item, d = the RecyclerView.
package androidx.recyclerview.widget

class p_2 {
    @JvmField var a = false
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d: RecyclerView? = null
}
