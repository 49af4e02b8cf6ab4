/*
 * Routes a back press to a screen-specific branch chosen by the registered callback's kind. It
 * also keeps the platform's API 33+ back registration in step with whether any callback is
 * enabled. Callbacks enter callbackStack through addCallback and LifecycleBackPressedCancellable,
 * which add them on start and remove them on stop or destroy. Each change calls
 * updateEnabledState, which registers or unregisters backInvokedCallback. A press goes to
 * dispatchBackPress, which picks the last enabled callback and runs one of these: a fragment pop,
 * a creation screen exit with an optional interstitial, a drawing screen's return home, or the
 * home exit dialog.
 */
package app.back

import android.content.Intent
import android.os.Build
import android.widget.FrameLayout
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.execPendingActions
import androidx.activity.mOnBackPressedCallback
import androidx.activity.mOnBackPressedDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.base.ClickHandler
import app.base.NativeAdCallback
import app.binding.ExitDialogBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.creation.MyCreationActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.applovin.mediation.nativeAds.ExitClickListener
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import app.util.AdConfig
import androidx.appcompat.app.AlertDialog
import app.drawing.ExitDialogListener
import app.tracking.hide
import app.tracking.show
import androidx.viewbinding.ViewBindings
import app.view.ViewHelpers
import onboarding.AdDismissCallback

/**
 * Dispatches back presses to the most recently added enabled callback, falling back to
 * [fallbackOnBackPressed] when no callback is enabled.
 *
 * On API 33+ an [OnBackInvokedCallback] is registered with [backInvokedDispatcher]
 * while at least one callback is enabled.
 *
 * @param [fallbackOnBackPressed] The default behavior when the back button is pressed and
 * no callbacks are enabled.
 */
class TargetedBackDispatcher(val fallbackOnBackPressed: Runnable?) {
    /**
     * Callbacks are kept in insertion order and dispatch searches from the end, so the most
     * recently added enabled callback handles the press.
     */
    val callbackStack = ArrayDeque<OnBackPressedCallback>()
    /**
     * Setting this registers nothing by itself. Registration is attempted only when
     * hasEnabledCallback flips in updateEnabledState, so it has to be set before the first
     * callback becomes enabled.
     */
    var backInvokedDispatcher: OnBackInvokedDispatcher? = null
    /**
     * Built once in init and used for every register and unregister, so unregister always removes
     * the same instance that was registered.
     */
    var backInvokedCallback: OnBackInvokedCallback? = null

    // OnBackInvokedDispatcher-related state
    var pendingCallback: OnBackPressedCallback? = null
    /**
     * Cached result of the last updateEnabledState call. The platform registration is changed only
     * when this value flips, so it has to match what is currently registered.
     */
    var hasEnabledCallback: Boolean = false

    /**
     * The platform callback is built once here but registered only later, when
     * backInvokedDispatcher is set and some callback is enabled. Below API 33 backInvokedCallback
     * stays null, and updateBackInvokedRegistration then returns early.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 34 and above gets four handlers; API 33 gets only a single invoke action.
            backInvokedCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The four events map as follows: BackEventCallback 0 and 1 handle start and
                // progress and do nothing. BackInvokeAction 0 dispatches the press, and
                // BackInvokeAction 1 clears pendingCallback on cancel.
                Api34Helper.createCallback(
                    BackEventCallback(this, 0),
                    BackEventCallback(this, 1),
                    BackInvokeAction(this, 0),
                    BackInvokeAction(this, 1),
                )
            } else {
                // Kind 2 dispatches the press just as kind 0 does. The plain API 33 callback has
                // only an invoke event, so no cancel action is passed.
                Api33Helper.createCallback(
                    BackInvokeAction(this, 2),
                )
            }
        }
    }

    /**
     * Ties a callback to the owner's lifecycle. The callback sits in callbackStack only while the
     * owner is started, so an owner that is created but not started does not receive presses until
     * ON_START.
     */
    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: TargetedBackPressedCallback,
    ) {
        val lifecycle = owner.lifecycle
        // A destroyed owner returns at once: the callback gets no cancellable and no
        // enabled-change hook.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // Already destroyed, so no need to do anything
            return
        }

        // Its constructor calls lifecycle.addObserver, and the lifecycle replays events up to its
        // current state. For an owner that is already started, ON_START arrives at once and the
        // callback is pushed before this line returns.
        val cancellable = LifecycleBackPressedCancellable(
            this,
            lifecycle,
            onBackPressedCallback,
        )
        // Each addCallback adds one entry to this list, and that cancellable's cancel removes the
        // same entry again.
        onBackPressedCallback.cancellables.add(cancellable)
        // Recomputed right after the cancellable is created so the platform registration matches
        // the stack.
        updateEnabledState()
        // From here on, enabled changes on this callback are routed back to the dispatcher through
        // EnabledChangeAction.
        onBackPressedCallback.enabledChangedCallback = EnabledChangeAction(this, 0)
    }


    /**
     * Example: with the stack [A enabled, B disabled], B is skipped and A handles the press. With
     * [A disabled], nothing matches and fallbackOnBackPressed runs.
     */
    fun dispatchBackPress() {
        // Disabled callbacks stay in the stack but are skipped. An empty stack gives null and goes
        // to the fallback.
        val callback = callbackStack.lastOrNull { it.isEnabled }
        // Cleared on every dispatch, whether or not a callback is found.
        pendingCallback = null

        if (callback != null) {
            // Every callback in the stack must be a TargetedBackPressedCallback. Any other type
            // throws ClassCastException here.
            val handler = callback as TargetedBackPressedCallback
            val target = handler.target
            // kind decides which type target is cast to. A kind that does not match the target's
            // type throws ClassCastException.
            when (handler.kind) {
                0 -> {
                    val fragmentManager = target as FragmentManager
                    // Pending fragment transactions run first so the enabled check below sees the
                    // current back stack.
                    fragmentManager.execPendingActions(true)
                    // When the fragment manager's own callback is disabled, the press goes to its
                    // nested dispatcher instead of popping.
                    if (fragmentManager.mOnBackPressedCallback.isEnabled) {
                        // The pop is synchronous, so the back stack has already changed when
                        // dispatch returns. With an empty back stack nothing is popped, and the
                        // press is still consumed because the fallback is skipped.
                        fragmentManager.popBackStackImmediate()
                    } else {
                        fragmentManager.mOnBackPressedDispatcher.onBackPressed()
                    }
                }

                1 -> {
                    // Kind 1. When isFromMain is false the activity finishes without any ad check.
                    val base = target as MyCreationActivity
                    when (base.isFromMain) {
                        true -> {
                            // The interstitial is tried only when there is a network connection
                            // and consent allows ads. Every other case finishes the activity.
                            if (base.isNetworkConnected() && ConsentManager.getInstance(base).canRequestAds()) {

                                val adConfig = AdConfig.modeHandler
                                // All four conditions must hold: the interstitial object is held,
                                // interItem is on, shouldShowAd allows it and isAdmobNetwork is
                                // true. If any one fails, control falls through to finish.
                                if (AdConfig.interItemAd != null && AdConfig.interItem && adConfig.shouldShowAd() && adConfig.isAdmobNetwork()) {
                                    AdManager.getInstance().showInterstitial(
                                        base,
                                        AdConfig.interItemAd,
                                        AdDismissCallback(base, 1)
                                    )
                                    // Returns without finishing, so the activity stays open while
                                    // the interstitial is shown.
                                    return
                                }
                            }
                            base.finish()
                        }

                        false -> {
                            base.finish()
                        }
                    }
                }

                2 -> {
                    val base = target as DrawingActivity
                    // get() reads the current recording flag on every press, so once recording
                    // stops, the next press takes the normal path.
                    val isRecording = base.presenter.videoStatus.get()
                    // While recording, the press is swallowed: no dialog, no navigation, and the
                    // fallback does not run.
                    if (isRecording) return

                    // When the check is true, a dialog asks first and its result goes to
                    // ExitDialogListener of kind 0. Otherwise home opens at once with no prompt.
                    if (AdConfig.modeHandler.isAdmobNetwork()) {
                        base.showBackToHomeDialog(ExitDialogListener(base, 0))
                    } else {
                        // Back to home
                        val intent = Intent(base, HomeActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK starts Home as the root of a fresh
                        // task. finishAffinity then closes this task's activities.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        base.startActivity(intent)
                        base.finishAffinity()
                    }
                }

                // Mirrors kind 2 for the trace screen but has no recording check, so every press
                // shows the dialog or goes home. The dialog's result goes to ExitDialogListener of
                // kind 1.
                3 -> {
                    if (AdConfig.modeHandler.isAdmobNetwork()) {
                        val base = target as DrawingTraceActivity
                        base.showBackToHomeDialog(ExitDialogListener(base, 1))
                    } else {
                        // Back to home
                        val base = target as DrawingTraceActivity
                        val intent = Intent(base, HomeActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        base.startActivity(intent)
                        base.finishAffinity()
                    }
                }

                else -> {
                    // Every kind other than 0 to 3, including negative kinds, is treated as the
                    // home screen and builds its exit dialog.
                    val base = target as HomeActivity
                    // The banner is hidden before the exit dialog is built.
                    base.mBinding.frameContainer.hide()

                    // Built before the view lookups but used only for the Stay button's
                    // ClickHandler.
                    val exitListener = ExitDialogListener(base, 2)
                    // ============ Dialog Exit App ===============
                    // Inflate the dialog layout and look up its required views
                    val view = base.layoutInflater.inflate(R.layout.dialog_exit_app, null, false)
                    // missingId always holds the ID being looked up, so the exception below names
                    // the first view that was not found.
                    var missingId = R.id.frAds
                    val frAds = ViewBindings.findChildViewById(view, R.id.frAds) as FrameLayout?
                    if (frAds != null) {
                        missingId = R.id.layout_native
                        val layoutNative = ViewBindings.findChildViewById(view, R.id.layout_native) as FrameLayout?
                        if (layoutNative != null) {
                            missingId = R.id.tvExit
                            val tvExit = ViewBindings.findChildViewById(view, R.id.tvExit) as TextView?
                            if (tvExit != null) {
                                missingId = R.id.tvStay
                                val tvStay = ViewBindings.findChildViewById(view, R.id.tvStay) as TextView?
                                if (tvStay != null) {
                                    missingId = R.id.tvWarning
                                    val tvWarning = ViewBindings.findChildViewById(view, R.id.tvWarning) as TextView?
                                    if (tvWarning != null) {
                                        // Built only after all five required views were found.
                                        val bindingDialog = ExitDialogBinding(
                                            view as ConstraintLayout,
                                            frAds,
                                            layoutNative,
                                            tvExit,
                                            tvStay,
                                            tvWarning
                                        )
                                        val dialogExitApp =
                                            AlertDialog.Builder(base, R.style.SheetDialog).create()
                                        // The root is then given a width of 95.55 × screenScale,
                                        // truncated by toInt. For example, a screenScale of 10
                                        // gives 955.
                                        ViewHelpers.setDialogView(
                                            dialogExitApp,
                                            bindingDialog.root as ConstraintLayout
                                        )

                                        //set width
                                        (bindingDialog.root as ConstraintLayout).layoutParams.width =
                                            (95.55f * base.screenScale).toInt()

                                        // The native slot is shown only when the device is online,
                                        // consent allows ads, nativeExitEnabled is set and
                                        // isAdmobNetwork is true. Every other combination hides
                                        // it.
                                        when (base.isNetworkConnected() && ConsentManager.getInstance(base).canRequestAds()) {
                                            true -> {
                                                val adConfig = AdConfig.modeHandler
                                                when (AdConfig.nativeExit && adConfig.isAdmobNetwork()) {
                                                    true -> {
                                                        bindingDialog.layoutNative.show()
                                                        // Read once per dialog build. While it stays
                                                        // non-null, every exit dialog reuses the same held
                                                        // ad instead of loading a new one.
                                                        val nativeAd = AdConfig.cachedExitAd
                                                        // A native ad that is already held is reused.
                                                        // Otherwise one is requested, and the result goes to
                                                        // NativeAdCallback.
                                                        if (nativeAd != null)
                                                            base.populateNativeAd(bindingDialog, nativeAd)
                                                        else
                                                            AdManager.getInstance().loadNative(
                                                                base,
                                                                NativeAdCallback(base, bindingDialog, 1),
                                                                base.getString(R.string.native_exit)
                                                            )
                                                    }

                                                    false -> {
                                                        bindingDialog.layoutNative.hide()
                                                    }
                                                }
                                            }

                                            false -> {
                                                bindingDialog.layoutNative.hide()
                                            }
                                        }

                                        // ClickHandler of kind 0 receives this dialog and
                                        // exitListener, so the Stay handler has access to both.
                                        bindingDialog.tvStay.setOnClickListener(
                                            ClickHandler(
                                                0,
                                                dialogExitApp,
                                                exitListener
                                            )
                                        )
                                        // Exit gets its own listener, built from base with kind 1.
                                        // It is not given the dialog or exitListener.
                                        bindingDialog.tvExit.setOnClickListener(
                                            ExitClickListener(
                                                base,
                                                1
                                            )
                                        )
                                        // A successful build returns here, so the throw below is
                                        // reached only when a lookup failed.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns the int id into its full resource name for the
                    // exception message.
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
            }
            // A handled press never reaches the fallback.
            return
        }
        // Runs only when no enabled callback exists. A null fallback makes the press a no-op.
        fallbackOnBackPressed?.run()
    }

    /**
     * Does nothing until both backInvokedDispatcher and backInvokedCallback are set.
     * callbackRegistered prevents registering twice or unregistering something that was never
     * registered.
     */
    fun updateBackInvokedRegistration(isEnabled: Boolean) {
        val dispatcher = backInvokedDispatcher ?: return
        val callback = backInvokedCallback ?: return
        // Example: the first enabled call registers and sets callbackRegistered. A second enabled
        // call does nothing. A disabled call then unregisters. Any other pairing changes nothing.
        if (isEnabled && !callbackRegistered) {
            // While the callback is registered at PRIORITY_DEFAULT, the platform delivers back
            // events to it instead of running its own default back handling.
            Api33Helper.register(
                dispatcher,
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback
            )
            callbackRegistered = true
        } else if (!isEnabled && callbackRegistered) {
            Api33Helper.unregister(dispatcher, callback)
            callbackRegistered = false
        }
    }

    /**
     * True only between a register and its matching unregister. It is kept apart from
     * hasEnabledCallback because registration is skipped while the dispatcher or callback is null.
     */
    var callbackRegistered = false

    /**
     * Called after every stack change and every enabled change. Example: going from [] to [A
     * enabled] flips hasEnabledCallback from false to true and, on API 33+, registers the platform
     * callback. Disabling A flips it back and unregisters.
     */
    fun updateEnabledState() {
        val wasEnabled = hasEnabledCallback
        // Re-evaluated over the whole stack on every call. A single enabled callback is enough.
        this.hasEnabledCallback = callbackStack.any { it.isEnabled }
        if (this.hasEnabledCallback != wasEnabled) {
            // The registration changes only on a transition, so repeated calls with the same
            // result cost nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Below API 33 only the cached flag changes.
                updateBackInvokedRegistration(this.hasEnabledCallback)
            }
        }
    }
}
