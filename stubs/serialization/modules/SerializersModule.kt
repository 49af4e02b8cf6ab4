// The renamed codec's serializer registry, under the name json.encoding.StreamJsonEncoder uses.
package serialization.modules

typealias SerializersModule = modules.SerializerRegistry
