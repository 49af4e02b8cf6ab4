// Stand-ins for the obfuscated member names app.back.TargetedBackDispatcher kind 0 calls
// on the served FragmentManager and OnBackPressedDispatcher; they hand on to the served members.
package androidx.activity

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerAccess

fun FragmentManager.execPendingActions(allowStateLoss: Boolean): Boolean =
    FragmentManagerAccess.execPendingActions(this, allowStateLoss)

val FragmentManager.mOnBackPressedCallback: OnBackPressedCallback
    get() = FragmentManagerAccess.backPressedCallback(this)

val FragmentManager.mOnBackPressedDispatcher: OnBackPressedDispatcher
    get() = FragmentManagerAccess.backPressedDispatcher(this)

fun OnBackPressedDispatcher.dispatchBackPress() = onBackPressed()
