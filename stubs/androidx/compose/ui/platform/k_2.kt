// Stand-in for kotlinx-serialization's parametrized serializer lookups (obfuscated
// androidx.compose.ui.platform.k_2): d finds the serializer of a class with type arguments, f its
// nullable form; both hand on to the served lookup and give null when there is none.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package androidx.compose.ui.platform

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

class k_2 private constructor() {
    companion object {
        private fun find(kClass: KClass<*>, types: List<KType>, nullable: Boolean): KSerializer<Any?>? {
            val arguments = types.map { serializerOrNull(it) ?: return null }
            return try {
                EmptySerializersModule().serializer(kClass, arguments, nullable)
            } catch (e: kotlinx.serialization.SerializationException) {
                null
            }
        }

        @JvmField
        val d: (KClass<*>, List<KType>) -> Any? = { kClass, types -> find(kClass, types, false) }

        @JvmField
        val f: (KClass<*>, List<KType>) -> Any? = { kClass, types -> find(kClass, types, true) }
    }
}
