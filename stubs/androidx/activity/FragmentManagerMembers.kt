// Stand-ins for the FragmentManager members app.back.TargetedBackDispatcher kind 0 calls,
// which the served FragmentManager keeps package-private or private; they hand on to them.
package androidx.activity

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerAccess

fun FragmentManager.execPendingActions(allowStateLoss: Boolean): Boolean =
    FragmentManagerAccess.execPendingActions(this, allowStateLoss)

val FragmentManager.mOnBackPressedCallback: OnBackPressedCallback
    get() = FragmentManagerAccess.backPressedCallback(this)

val FragmentManager.mOnBackPressedDispatcher: OnBackPressedDispatcher
    get() = FragmentManagerAccess.backPressedDispatcher(this)
