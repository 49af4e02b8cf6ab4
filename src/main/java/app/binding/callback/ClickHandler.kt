package app.binding.callback

/** Gets the clicks of a binding's views by the source id their ClickListener was built with. */
interface ClickHandler {
    fun onClick(sourceId: Int)
}

/** callback.ClickListener calling back this package's ClickHandler. */
class ClickListener(sourceId: Int, kind: Int, handler: ClickHandler) :
    callback.ClickListener(sourceId, handler::onClick)
