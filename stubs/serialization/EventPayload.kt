// kotlinx-serialization's KSerializer under the name app.core.DispatchFunction kinds 26/27 give.
package serialization

typealias EventPayload = kotlinx.serialization.KSerializer<*>
