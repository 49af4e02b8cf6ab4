package sqlite

import android.content.Context
import androidx.fragment.app.v0_2

/**
 * A plain holder of database settings in which name may be null.
 */
class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: v0_2,
    val isInMemory: Boolean,
    val isEnabled: Boolean
)
