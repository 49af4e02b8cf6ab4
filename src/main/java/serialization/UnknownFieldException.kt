/*
 * Signals an unrecognized field; for example, index 3 gives "An unknown field for index 3".
 */
package serialization

import kotlinx.serialization.SerializationException

public open class UnknownFieldException (message: String) : SerializationException(message) {
    public constructor(index: Int) : this("An unknown field for index $index")
}
