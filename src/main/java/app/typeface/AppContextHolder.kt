/*
 * Holds only the application context taken from the given context, not the context itself.
 */
package app.typeface

import android.content.Context

class AppContextHolder(context: Context) {
    val appContext: Context = context.applicationContext
}
