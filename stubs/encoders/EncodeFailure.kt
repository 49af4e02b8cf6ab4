// Stand-in for datatransport's EncodingException (renamed encoders.EncodeFailure).
package encoders

class EncodeFailure(message: String?, cause: Throwable? = null) : Exception(message, cause)
