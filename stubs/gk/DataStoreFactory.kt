// Stand-ins for the coroutine scope type and DataStore's PreferenceDataStoreFactory (obfuscated
// gk.f0_2 / gk.h0_2): f0_2 is the served CoroutineScope; h0_2.r makes a store from the file
// producer, without calling it (the corruption handler, the migrations and the scope are not used).
package gk

import java.io.File
import preferences.DataStoreInstance

typealias f0_2 = kotlinx.coroutines.CoroutineScope

object h0_2 {
    @JvmStatic
    fun r(corruptionHandler: Any?, migrations: List<*>, scope: f0_2, produceFile: () -> Any?): DataStoreInstance =
        DataStoreInstance { produceFile() as File }
}
