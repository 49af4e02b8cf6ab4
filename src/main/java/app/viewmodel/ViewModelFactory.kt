/*
 * Builds a ViewModel by scanning the registered initializers for one whose class exactly equals
 * the requested class, then calling it with the extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelCreator

class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelCreator {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableCreationExtras): T {
        var viewModel: T? = null
        // The last initializer registered for the class wins
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
