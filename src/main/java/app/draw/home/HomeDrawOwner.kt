/*
 * Types through which the draw tab's bindings and row adapters reach its view and its presenter;
 * HomeEventHandler only holds that presenter.
 */
package app.draw.home

/** The view of the home draw tab (HomeFragment) as its presenter and bindings know it. */
interface HomeDrawOwner

/** A row adapter's click sink: the bindings reach the draw tab's presenter through it. */
interface ItemClickListener {
    val handler: HomePresenter
}

/** The draw tab's click sink over its presenter. */
class HomeEventHandler(override val handler: HomePresenter) : ItemClickListener
