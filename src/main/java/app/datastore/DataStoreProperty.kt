/*
 * Property delegate that builds one preference DataStoreInstance on first access and returns the
 * cached one after that. Migrations are produced from the application context, not the receiver,
 * during that single creation.
 */
package app.datastore

import android.content.Context
import app.render.MultiAction
import data.source.FunctionDataSource
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import gk.PreferenceDataStoreFactory
import preferences.DataStoreInstance

class DataStoreProperty(
    val name: String,
    val corruptionHandler: FunctionDataSource?,
    val produceMigrations: (Context) -> List<*>,
    val scope: CoroutineScope
) {
    val lock = Any()

    @Volatile
    var cachedStore: DataStoreInstance? = null

    /**
     * Returns the store, creating it once from the application context of [thisRef]
     * and reusing it on later calls.
     */
    fun getValue(thisRef: Any?, property: KProperty<*>): DataStoreInstance {
        // thisRef must be a Context; any other receiver makes the cast throw.
        val context = thisRef as Context
        // The volatile read gives a lock-free fast path once the store exists. The second null
        // check inside the lock stops a thread that waited on the lock from creating a second
        // store.
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                val applicationContext = context.applicationContext
                cachedStore = PreferenceDataStoreFactory.create(
                    corruptionHandler,
                    produceMigrations(applicationContext),
                    scope,
                    MultiAction(1, applicationContext, this)
                )
            }
            cachedStore!!
        }
    }
}
