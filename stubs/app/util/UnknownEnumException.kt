// Stands in for the exception Room's generated enum converters throw (renamed
// app.util.UnknownEnumException): an IllegalArgumentException.
package app.util

class UnknownEnumException : IllegalArgumentException("Can't convert enum to int, unknown enum value")
