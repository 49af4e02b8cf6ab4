/*
 * Holds four serializer caches, built when the object is first accessed: two SerializerCache
 * instances over the event-pair and event mapper functions, and two ParametrizedSerializerCache
 * instances over the plain and nullable serializer lookups. Each cache gets 0 when
 * CacheSettings.enabled is true and 1 otherwise, and the setting is read only at that moment.
 */
package serialization

import serialization.internal.SerializerLookups
import app.core.DispatchFunction

internal object SerializerFactories {

    // The cache type follows CacheSettings.enabled
    val primaryFactory = if (CacheSettings.enabled) {
        SerializerCache(0, DispatchFunction.EVENT_PAIR_MAPPER)
    } else {
        SerializerCache(1, DispatchFunction.EVENT_PAIR_MAPPER)
    }

    val secondaryFactory = if (CacheSettings.enabled) {
        SerializerCache(0, DispatchFunction.EVENT_MAPPER)
    } else {
        SerializerCache(1, DispatchFunction.EVENT_MAPPER)
    }

    val primaryHolder = if (CacheSettings.enabled) {
        ParametrizedSerializerCache(SerializerLookups.serializer, 0)
    } else {
        ParametrizedSerializerCache(SerializerLookups.serializer, 1)
    }

    val secondaryHolder = if (CacheSettings.enabled) {
        ParametrizedSerializerCache(SerializerLookups.nullableSerializer, 0)
    } else {
        ParametrizedSerializerCache(SerializerLookups.nullableSerializer, 1)
    }
}
