// kotlinx-serialization's serializer-cache key (a class) under the name app.core.DispatchFunction
// kinds 26/27 use.
package events

typealias RawEvent = kotlin.reflect.KClass<*>
