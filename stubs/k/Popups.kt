// Stand-ins for appcompat's CascadingMenuPopup and StandardMenuPopup as k.LayoutListener reads them
// (renamed k.CascadePopup / SubPopup): the menu popups shown next to an anchor view; modal on a
// popup marks it modal (a modal popup is left where it is).
package k

import android.view.View

class MenuPopup {
    @JvmField var modal = false
    var isShowing = false
        private set

    /**
     * Only sets the flag. Unlike the platform popup, no window is shown.
     */
    fun show() {
        isShowing = true
    }

    fun dismiss() {
        isShowing = false
    }
}

class CascadePopup(var anchorView: View?) {
    class Item(@JvmField val popup: MenuPopup)

    val items = ArrayList<Item>()

    fun isPopupShowing() = items.isNotEmpty() && items[0].popup.isShowing

    fun dismiss() {
        for (item in items) item.popup.dismiss()
    }
}

class SubPopup(var anchorView: View?) {
    @JvmField val popup = MenuPopup()

    fun isPopupShowing() = popup.isShowing

    fun dismiss() = popup.dismiss()
}
