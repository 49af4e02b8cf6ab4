/*
 * Carries one target object, a boolean and an integer kind, and when run applies the boolean to
 * the target in a way chosen by kind. Depending on kind, it may record camera availability and
 * perhaps reopen the camera, toggle a camera control's active state, release a MediaCodec, forward
 * the boolean to library static methods, toggle a player's enabled state and notify listeners, or
 * show the soft keyboard for a View. All state lives in the three final fields, so an instance can
 * be posted to any executor or handler and runs the same each time.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaCodec;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.adjust.sdk.ActivityHandler;
import com.applovin.impl.og_2;

import androidx.core.content.ContextCompat;
import control.CameraControlState;
import futures.Completer;
import player.EnabledChangedEvent;
import player.PlayerCore;
import player.PlayerFacade;
import shared.ValueHolder;
import util.DeviceInfo;
import video.ControlInactiveException;
import video.RecorderDefaults;
import video.RecordingOptions;
import viewcompat.InsetsController;
import viewcompat.ViewApi30;
import viewcompat.ViewHelper;

import java.util.WeakHashMap;

public final class ActionRunnable implements java.lang.Runnable {
    public final Object target;
    public final boolean flag;
    /**
     * Selects the branch in run(): values 0 to 6 have their own cases, and any other value falls
     * through to the View keyboard branch.
     */
    public final int kind;

    public ActionRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Fixes kind at 2, so run() treats the target as a MediaCodec.
     */
    public ActionRunnable(boolean flag, MediaCodec codec) {
        this.kind = 2;
        this.flag = flag;
        this.target = codec;
    }

    // Runs the action selected by kind on the target given at construction.
    @Override
    public void run() {
        int kind = this.kind;
        boolean flag;
        switch (kind) {
            case 0: {
                CameraImpl camera = (CameraImpl) this.target;
                flag = this.flag;
                // Availability is stored first, so becoming unavailable only records the flag;
                // tryOpen(false) runs only when the camera becomes available while in state 2 or
                // 6.
                camera.available = flag;
                if (flag && (camera.state == 2 || camera.state == 6)) {
                    camera.tryOpen(false);
                    return;
                }
                return;
            }
            case 1: {
                CameraControlState controlState = (CameraControlState) this.target;
                boolean active = this.flag;
                // Acts only on a real change, so repeating the current value leaves pendingUpdate
                // and the completer untouched.
                if (controlState.active != active) {
                    controlState.active = active;
                    if (active) {
                        // On reactivation, an update deferred while inactive is replayed once as a
                        // ControlRunnable with code 1 on the control's executor, then the pending
                        // mark is cleared.
                        if (controlState.pendingUpdate) {
                            CameraControl control = (CameraControl) controlState.control;
                            control.executor.execute(new ControlRunnable(control, 1));
                            controlState.pendingUpdate = false;
                            return;
                        }
                        return;
                    } else if (((Completer) controlState.completer) != null) {
                        ((Completer) controlState.completer).setException(new ControlInactiveException("The camera control has became inactive."));
                        // Clearing the completer after failing it stops a later deactivation from
                        // failing the same completer a second time.
                        controlState.completer = null;
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 2: {
                MediaCodec codec = (MediaCodec) this.target;
                RecordingOptions recorder = RecorderDefaults.DEFAULT_OPTIONS;
                flag = this.flag;
                // The codec is released only when flag is true and the codec is non-null; with
                // flag false the codec is left as it is.
                if (flag) {
                    if (codec != null) {
                        codec.release();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                ActivityHandler.a((ActivityHandler) this.target, this.flag);
                return;
            }
            case 4: {
                og_2.u((og_2) this.target, this.flag);
                return;
            }
            case 5: {
                com.applovin.impl.p1_2.a_2.i((com.applovin.impl.p1_2.a_2) this.target, this.flag);
                return;
            }
            case 6: {
                // Here the target is a ValueHolder, and its value holds the PlayerFacade whose
                // player core is updated.
                PlayerFacade facade = (PlayerFacade) ((ValueHolder) this.target).value;
                int sdkInt = DeviceInfo.SDK_INT;
                PlayerCore core = facade.player;
                flag = this.flag;
                // Listeners receive event 23 with an EnabledChangedEvent only when the enabled
                // state actually changes.
                if (core.enabled != flag) {
                    core.enabled = flag;
                    EnabledChangedEvent event = new EnabledChangedEvent(flag, 1);
                    core.listeners.sendEvent(23, event);
                    return;
                }
                return;
            }
            default: {
                View view = (View) this.target;
                flag = this.flag;
                InsetsController windowInsetsController = null;
                // With flag true, an insets controller is tried first: on API 30 and above it
                // comes from the view, and below that it is built from the window of the first
                // Activity in the view's context chain.
                if (flag) {
                    WeakHashMap viewMap = ViewHelper.VIEW_MAP;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        windowInsetsController = ViewApi30.getInsetsController(view);
                    } else {
                        Context context = view.getContext();
                        // Unwraps ContextWrapper layers until an Activity is found or the context
                        // is no longer a wrapper; an Activity with a null window yields no
                        // controller.
                        for (context = view.getContext();
                             context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                Window window = activity.getWindow();
                                if (window != null) {
                                    windowInsetsController = new InsetsController(window, view);
                                }
                                break;
                            }
                        }
                    }
                    if (windowInsetsController != null) {
                        windowInsetsController.impl.showKeyboard();
                        return;
                    }
                }
                // Fallback used when flag is false or no controller was found.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
        }
    }
}
