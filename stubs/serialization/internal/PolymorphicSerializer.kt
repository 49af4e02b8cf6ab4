// The declared serialization.PolymorphicSerializer, under the package json.encoding.StreamJsonEncoder
// imports it from.
package serialization.internal

internal typealias PolymorphicSerializer<T> = serialization.PolymorphicSerializer<T>
