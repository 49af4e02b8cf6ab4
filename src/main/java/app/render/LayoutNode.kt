/*
 * Holds one tree node whose children sit in a vector wrapped together with a TaskFunction of kind
 * 0, plus a NodeState created for this node. All nodes share the companion's ERROR_MEASURE_BLOCK
 * as their measure policy. toString prints the class name, a seven-digit hex identity hash, the
 * child count and the measure policy.
 */
package app.render

class LayoutNode {
    companion object {
        val ERROR_MEASURE_BLOCK: MeasurePolicy = MeasurePolicy()

        init {
            x7.ViewConfiguration()
            r.k1(2)
        }
    }

    init {
        // Each LayoutNode construction adds one to this shared counter.
        d1.SemanticsIds.lastIdentifier.addAndGet(1)
    }

    /**
     * Children start in a 16-slot array; the paired TaskFunction of kind 0, when invoked, casts
     * this node's alignmentLines to AlignmentOwnerNode.
     */
    val _foldedMappedNodes = ll.MutableVectorWithMutationTracking(
        o0.MutableVector(arrayOfNulls<LayoutNode>(16)),
        TaskFunction(this, 0),
    )

    val measurePolicy = ERROR_MEASURE_BLOCK

    init {
        r0.StateRecord(null)
        h1.Density(1.0f, 1.0f)
    }

    val placeOrder = Int.MAX_VALUE

    /** How deep the node sits in its tree; a node with no parent is at 0. */
    var depthLimit = 0
    val nodeScope = n5.b_2(this)
    val nodeState = NodeState(this)

    @Suppress("UNCHECKED_CAST")
    val children: o0.MutableVector<LayoutNode?>
        get() = _foldedMappedNodes.vector as o0.MutableVector<LayoutNode?>

    override fun toString(): String {
        val builder = StringBuilder()
        val name = if (LayoutNode::class.java.isAnonymousClass) {
            LayoutNode::class.java.name
        } else {
            LayoutNode::class.java.simpleName
        }
        // The identity hash is zero-padded to seven hex digits, so 0x1a2b prints as 0001a2b.
        val hash = String.format("%07x", System.identityHashCode(this))
        val prefix = builder.append("$name@$hash").append(" children: ")
        val vector = children
        // The list view is built on first use and cached on the vector, so later calls reuse it.
        var list = vector.list
        if (list == null) {
            list = o0.MutableListVector(vector)
            vector.list = list
        }
        return prefix.append(list.vector.size).append(" measurePolicy: ").append(measurePolicy).toString()
    }
}
