/*
 * Adapts a DispatchFunction into a DataProducer by passing produce's argument straight to the
 * function and returning its result.
 */
package data.source

import app.core.DispatchFunction
import storage.CorruptionException
import storage.DataProducer

class FunctionDataSource(private val produceNewData: DispatchFunction) : DataProducer {
    override fun produce(context: CorruptionException): Any? {
        return produceNewData.invoke(context)
    }
}
