// Stand-in for kotlinx-serialization's String serializer (renamed shared.AppContextHolder.instance):
// the served one.
package shared

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object AppContextHolder {
    val instance: KSerializer<String> = String.serializer()
}
