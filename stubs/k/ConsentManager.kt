// Stand-in for appcompat's MenuItemWrapperICS (renamed k.ConsentManager): the served wrapper that
// shows a SupportMenuItem as a platform MenuItem.
package k

import android.content.Context
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.core.internal.view.SupportMenuItem

class ConsentManager(context: Context, item: SupportMenuItem) : MenuItemWrapperICS(context, item)
