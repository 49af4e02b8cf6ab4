// Stand-in for kotlinx-serialization's SerializationException (renamed serialization.*): extends
// the served exception.
package serialization

open class SerializationException(message: String?, cause: Throwable? = null) :
    kotlinx.serialization.SerializationException(message, cause)
