/*
 * Base for nodes bound to a LayoutNode; calling one passes the value to Outlines.ignore and
 * returns Unit.
 */
package app.render

abstract class NodeWrapper(
    val layoutNode: LayoutNode,
) : NodeBase(), a1.a_2, (Any?) -> Any? {

    companion object {
        init {
            v0.e_2()
        }
    }

    override fun invoke(value: Any?): Any? {
        app.util.Outlines.ignore(value)
        return Unit
    }

}
