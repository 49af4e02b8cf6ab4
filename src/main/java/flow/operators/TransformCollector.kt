package flow.operators

import kotlinx.coroutines.flow.FlowCollector

class TransformCollector(
    private val downstream: FlowCollector<Any?>,
    private val transform: suspend (Any?) -> Any?,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only mode 0 emits the transform result. Every other mode emits the original value.
        when (mode) {
            // Emit the transformed value.
            0 -> {
                downstream.emit(transform(value))
            }

            // Run the action, then pass the original value on.
            else -> {
                // The result is discarded. The call runs only for its effect, and it runs before
                // the emit.
                transform(value)
                downstream.emit(value)
            }
        }
    }
}
