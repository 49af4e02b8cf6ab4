/*
 * Node bound to a NodeState that, when constructed, allocates a HashMap and a 16-slot array of
 * a1.a_2.
 */
package app.render

class AlignmentOwnerNode(
    nodeState: NodeState
) : a0.ModifierNode(), a1.a_2 {
    init {
        HashMap<Any?, Any?>()
        arrayOfNulls<a1.a_2>(16)
    }

}
