// Stand-ins for DataStore's CorruptionException and corruption handler (renamed storage.*): the
// error a corrupt store file gives, and what produces replacement data for it.
package storage

import java.io.IOException

class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)

interface DataProducer {
    fun produce(context: CorruptionException): Any?
}
