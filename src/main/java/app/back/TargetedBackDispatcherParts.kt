/*
 * Supplies small actions that forward platform back events and enabled changes into
 * TargetedBackDispatcher. It also holds a lifecycle observer that moves a callback on and off the
 * dispatcher's stack, and API-level helpers that build and register the platform callback. Each
 * action holds the dispatcher and a kind number that selects its behaviour. Every stack change
 * ends in updateEnabledState, so the platform registration follows the stack.
 */
package app.back

import android.os.Build
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/*
 * The parts of TargetedBackDispatcher that it names and the first commit does not hold: the
 * platform back-callback wrappers and the actions AndroidX's OnBackPressedDispatcher builds them
 * from, written against this dispatcher.
 */

/** Back started (kind 0) or progressed (kind 1): this dispatcher follows no back gesture, so both pass. */
class BackEventCallback(val dispatcher: TargetedBackDispatcher, val kind: Int) : (BackEvent) -> Unit {
    /**
     * The events arrive but change no state, so a gesture that is later cancelled leaves the stack
     * untouched.
     */
    override fun invoke(event: BackEvent) {}
}

/** Back invoked (kinds 0 and 2) dispatches the press; back cancelled (kind 1) drops the pending callback. */
class BackInvokeAction(val dispatcher: TargetedBackDispatcher, val kind: Int) : Runnable {
    override fun run() {
        // pendingCallback is also cleared by every dispatch, so it is null after either a cancel
        // or an invoke.
        if (kind == 1) dispatcher.pendingCallback = null else dispatcher.dispatchBackPress()
    }
}

/** Run when a callback's enabled state changes: the dispatcher recounts its enabled callbacks. */
class EnabledChangeAction(val dispatcher: TargetedBackDispatcher, val kind: Int) : () -> Unit {
    override fun invoke() = dispatcher.updateEnabledState()
}

/**
 * Keeps callback on the dispatcher's stack while lifecycle is started, takes it off when stopped,
 * and lets go of both once destroyed.
 */
class LifecycleBackPressedCancellable(
    val dispatcher: TargetedBackDispatcher,
    val lifecycle: Lifecycle,
    val callback: TargetedBackPressedCallback,
) : LifecycleEventObserver {
    /**
     * addObserver replays past events, so building this observer on a started lifecycle pushes the
     * callback immediately.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // The callback is appended at the end, which makes it the first candidate for the
                // next press. A stop and start cycle moves it back to the top.
                dispatcher.callbackStack.add(callback)
                dispatcher.updateEnabledState()
            }
            Lifecycle.Event.ON_STOP -> {
                // Removes the first equal entry only.
                dispatcher.callbackStack.remove(callback)
                dispatcher.updateEnabledState()
            }
            Lifecycle.Event.ON_DESTROY -> cancel()
            else -> {}
        }
    }

    /**
     * Reached from ON_DESTROY. A second call changes nothing, because every removal of an item
     * that is absent leaves its collection as it was.
     */
    fun cancel() {
        lifecycle.removeObserver(this)
        callback.cancellables.remove(this)
        dispatcher.callbackStack.remove(callback)
        dispatcher.updateEnabledState()
    }
}

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object Api33Helper {
    /**
     * Wraps the action in a lambda implementing the platform's single-method callback interface.
     */
    fun createCallback(action: Runnable): OnBackInvokedCallback = OnBackInvokedCallback { action.run() }

    fun register(dispatcher: OnBackInvokedDispatcher, priority: Int, callback: OnBackInvokedCallback) =
        dispatcher.registerOnBackInvokedCallback(priority, callback)

    fun unregister(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) =
        dispatcher.unregisterOnBackInvokedCallback(callback)
}

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
object Api34Helper {
    /**
     * Returns an OnBackAnimationCallback, which registers like a plain OnBackInvokedCallback but
     * also receives the gesture's start, progress and cancel events.
     */
    fun createCallback(
        onBackStarted: (BackEvent) -> Unit,
        onBackProgressed: (BackEvent) -> Unit,
        onBackInvoked: Runnable,
        onBackCancelled: Runnable,
    ): OnBackInvokedCallback = object : OnBackAnimationCallback {
        override fun onBackStarted(backEvent: BackEvent) = onBackStarted.invoke(backEvent)

        override fun onBackProgressed(backEvent: BackEvent) = onBackProgressed.invoke(backEvent)

        override fun onBackInvoked() = onBackInvoked.run()

        override fun onBackCancelled() = onBackCancelled.run()
    }
}
