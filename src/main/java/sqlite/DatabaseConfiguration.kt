/*
 * Bundles the context, name, open callback and flags used to set up a SupportSQLiteOpenHelper.
 */
package sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val isInMemory: Boolean,
    val isEnabled: Boolean
)
