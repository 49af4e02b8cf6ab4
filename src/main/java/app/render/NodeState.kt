/*
 * Holds dirty and valid flags, an owner node, a pending count and alignment lines. The LayoutNode
 * constructor starts in LayoutState.Idle with a new AlignmentOwnerNode; the no-argument
 * constructor uses fixed u9 values instead.
 */
package app.render

class NodeState {
    var isDirty = false

    var isValid = false

    var node: Any?

    var pendingCount: Int = 0

    val alignmentLines: Any

    var state: Any? = null

    constructor(layoutNode: LayoutNode) {
        this.node = layoutNode
        this.state = LayoutState.Idle
        this.alignmentLines = AlignmentOwnerNode(this)
    }

    constructor() {
        this.node = u9.g_2.c
        this.pendingCount = 0
        this.alignmentLines = u9.b0_2.a
    }

}
