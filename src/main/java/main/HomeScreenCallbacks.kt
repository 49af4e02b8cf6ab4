/*
 * Small callbacks the home screen hands to ad loaders and Play services tasks: one opens the
 * requested screen after an ad, one keeps a loaded native ad, and two react to the remote config
 * fetch and the store's update check.
 */
package main

import app.ads.AdCallback
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/** The answer of the exit dialog. */
interface ExitCallback {
    fun onExitResult(isConfirm: Boolean)
}

/** After the interstitial (or at once without one), opens the screen the home asked for. */
class AdLaunchCallback(private val activity: HomeActivity, private val clazz: Class<*>, private val key: String) : AdCallback() {
    /**
     * clazz and key are passed on unchanged, so launchWithPermission receives the same target and
     * key this callback was built with.
     */
    override fun onNextAction() = activity.launchWithPermission(clazz, key)
}

/** Keeps the "native_all" ad once it has loaded, for the screens that show it. */
class NativeAllAdListener(private val kind: Int) : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Each load replaces the ad held in cachedNativeAd.
        com.facebook.appevents.g_2.cachedNativeAd = nativeAd
    }
}

/** Once the remote config is fetched, notes whether it announces a new version of the app. */
class ConfigCompleteListener(private val kind: Int, private val isUpdate: kotlin.jvm.internal.Ref.BooleanRef, private val remoteConfig: af.RemoteConfig) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // A failed fetch leaves isUpdate.element as it was; a successful one sets it from the
        // is_update_app flag.
        if (task.isSuccessful) isUpdate.element = remoteConfig.getBoolean("is_update_app")
    }
}

/** When the store has a newer version, runs the prompt (ScreenAction kind 10). */
class UpdateSuccessListener(private val prompt: () -> Unit) : OnSuccessListener<Any?> {
    /**
     * The result is ignored; any success runs the prompt.
     */
    override fun onSuccess(result: Any?) = prompt()
}
