// Stand-ins for kotlinx-serialization's serializer lookups (obfuscated
// androidx.compose.ui.platform.k_2 and com.facebook.appevents.g_2.k): serializer finds the
// serializer of a class with type arguments, nullableSerializer its nullable form (both hand on to
// the served lookup and give null when there is none); nullable gives a serializer's nullable form.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package serialization.internal

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

object SerializerLookups {
    private fun find(kClass: KClass<*>, types: List<KType>, nullable: Boolean): KSerializer<Any?>? {
        val arguments = types.map { serializerOrNull(it) ?: return null }
        return try {
            EmptySerializersModule().serializer(kClass, arguments, nullable)
        } catch (e: kotlinx.serialization.SerializationException) {
            null
        }
    }

    @JvmField
    val serializer: (KClass<*>, List<KType>) -> Any? = { kClass, types -> find(kClass, types, false) }

    @JvmField
    val nullableSerializer: (KClass<*>, List<KType>) -> Any? = { kClass, types -> find(kClass, types, true) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
