// Stand-ins for kotlinx-serialization's serializer caches (renamed serialization.*): each computes
// a serializer once per class (per class and type arguments for the parametrized one) and keeps
// it; mode 0 is the ClassValue-backed cache, 1 the map-backed one, both kept in a map here.
package serialization

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

object CacheSettings {
    /** Whether java.lang.ClassValue is there to back the caches. */
    val enabled: Boolean = try {
        Class.forName("java.lang.ClassValue")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

class SerializerCache(val mode: Int, private val compute: (KClass<*>) -> Any?) {
    private val cache = ConcurrentHashMap<KClass<*>, Result<Any?>>()

    /**
     * A failing compute is kept and gives null here; kotlinx-serialization's SerializerCache lets
     * the exception out.
     */
    fun get(key: KClass<*>): Any? = cache.getOrPut(key) { runCatching { compute(key) } }.getOrNull()
}

class ParametrizedSerializerCache(private val compute: (KClass<*>, List<KType>) -> Any?, val mode: Int) {
    private val cache = ConcurrentHashMap<Pair<KClass<*>, List<KType>>, Result<Any?>>()

    fun get(key: KClass<*>, types: List<KType>): Result<Any?> = cache.getOrPut(key to types) { runCatching { compute(key, types) } }
}
