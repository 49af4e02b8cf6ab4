/*
 * repository() casts on every call, so a component of another type throws ClassCastException, and
 * each call asks the Provider again.
 */
package app.data

import androidx.appcompat.widget.e4_2
import javax.inject.Provider

/**
 * The application's component as the presenters reach it (appComponent()): [component] is the
 * app's e4_2, whose f and g provide the repository.
 */
class AppComponent(val component: Any) {
    fun repository() = ((component as e4_2).f as Provider<*>).get() as AppDataRepository
}
