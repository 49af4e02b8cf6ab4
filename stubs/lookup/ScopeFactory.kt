// Stand-in for kotlinx-serialization's serializerOrNull lookup (renamed lookup.ScopeFactory.toPayload):
// the serializer for a class, or null when it has none; hands on to the served lookup.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package lookup

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

object ScopeFactory {
    @JvmStatic
    fun toPayload(event: KClass<*>): KSerializer<*>? = event.serializerOrNull()
}
