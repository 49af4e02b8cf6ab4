package serialization

import kotlinx.serialization.SerializationException

/**
 * An exception that indicates properties were missing while deserializing.
 */
class MissingFieldException internal constructor(
    @JvmField public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldException?
) : SerializationException(message, cause)
