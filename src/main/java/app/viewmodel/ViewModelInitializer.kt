/*
 * Pairs a ViewModel class with its creation function, which is DispatchFunction.STATE_INITIALIZER
 * for every instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.core.DispatchFunction

class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>
) {
    val initializer: (MutableCreationExtras) -> Any? = DispatchFunction.STATE_INITIALIZER
}
