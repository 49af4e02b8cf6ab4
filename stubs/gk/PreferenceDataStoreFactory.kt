// Stand-in for DataStore's PreferenceDataStoreFactory (obfuscated gk.h0_2): create makes a store
// from the file producer, without calling it (the corruption handler, the migrations and the scope
// are not used).
package gk

import java.io.File
import kotlinx.coroutines.CoroutineScope
import preferences.DataStoreInstance

object PreferenceDataStoreFactory {
    @JvmStatic
    fun create(corruptionHandler: Any?, migrations: List<*>, scope: CoroutineScope, produceFile: () -> Any?): DataStoreInstance =
        DataStoreInstance { produceFile() as File }
}
