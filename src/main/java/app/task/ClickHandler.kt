package app.task

/** Gets the clicks of a binding's views by the source id their ClickListener was built with. */
interface ClickHandler {
    fun handleCallback(sourceId: Int)
}

/** callback.ClickListener calling back this package's ClickHandler. */
class ClickListener(sourceId: Int, kind: Int, handler: ClickHandler) :
    callback.ClickListener(sourceId, handler::handleCallback)
