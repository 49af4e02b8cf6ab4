// Stands in for the app's Dagger component, which R8 merged into androidx.appcompat.widget.e4_2
// (built in BaseApplication as e4_2(module, application)): f and g are its singleton
// Provider<AppDataRepository> over the Room database.
package androidx.appcompat.widget

import android.content.Context
import androidx.room.Room
import app.data.AppDataRepository
import com.ar.privivik.anime.drawsketch.picture.paper.data.local.AppDatabase
import db.DbHelper
import javax.inject.Provider

class e4_2 {
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null

    constructor(module: Any?, app: Context) {
        val repository by lazy {
            AppDataRepository(DbHelper(Room.databaseBuilder(app, AppDatabase::class.java, "drawing.db").build()))
        }
        f = Provider { repository }
        g = f
    }

    /** R8 merged Play Core's in-app update component in too: g provides its update manager. */
    constructor(module: g7.ContextModule) {
        g = wc.AppUpdateManagerProvider(module)
    }
}
