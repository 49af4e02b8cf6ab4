/*
 * Acts as one Task completion listener whose kind picks the behavior. Kind 0 copies remote config
 * flags into AdConfig and resumes a suspended coroutine, and kind 1 drops a completion source from
 * an owner's pending set. Any other kind, which the secondary constructor builds as 2, sets the
 * app-open resume ad id on AppOpenManager. Because payload and target are untyped, each branch
 * casts them, and a caller passing the wrong types for its kind gets a ClassCastException.
 */
package app.splash

import com.ar.privivik.anime.drawsketch.picture.paper.BaseApplication
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AppOpenManager
import app.util.AdConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * kind is fixed at construction, so one instance runs the same branch for every task it listens
 * to.
 */
class TaskResultHandler<T>(
    private val kind: Int,
    private val payload: Any,
    private val target: Any
) : OnCompleteListener<T> {

    /**
     * Maps (app, remoteConfig) to kind 2, with remoteConfig as payload and app as target, which is
     * the layout the else branch reads.
     */
    constructor(app: l_2, remoteConfig: af.RemoteConfig) : this(2, remoteConfig, app)

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                // Flags are copied only on success; on failure AdConfig keeps its current values.
                if (task.isSuccessful) {
                    val remoteConfig = payload as af.RemoteConfig
                    AdConfig.nativeLanguage = remoteConfig.getBoolean("is_load_native_language")
                    AdConfig.nativeLanguageSetting = remoteConfig.getBoolean("is_load_native_language_setting")
                    AdConfig.nativeLanguageSelect =
                        remoteConfig.getBoolean("is_load_native_language_select")
                    AdConfig.nativeIntro1 = remoteConfig.getBoolean("is_load_native_intro1")
                    AdConfig.nativeIntro2 = remoteConfig.getBoolean("is_load_native_intro2")
                    AdConfig.nativeIntro3 = remoteConfig.getBoolean("is_load_native_intro3")
                    AdConfig.nativeIntro4 = remoteConfig.getBoolean("is_load_native_intro4")
                    AdConfig.nativePermission = remoteConfig.getBoolean("is_load_native_permission")
                    AdConfig.nativePermissionStorage =
                        remoteConfig.getBoolean("is_load_native_permission_storage")
                    AdConfig.nativePermissionCamera =
                        remoteConfig.getBoolean("is_load_native_permission_camera")
                    AdConfig.nativePermissionNotification =
                        remoteConfig.getBoolean("is_load_native_permission_notification")
                    AdConfig.nativePermissionInapp =
                        remoteConfig.getBoolean("is_load_native_permission_inapp")
                    AdConfig.bannerCollapse = remoteConfig.getBoolean("is_load_banner_collapse")
                    AdConfig.banner = remoteConfig.getBoolean("is_load_banner")
                    AdConfig.nativeHome = remoteConfig.getBoolean("is_load_native_home")
                    AdConfig.nativeFavorite = remoteConfig.getBoolean("is_load_native_favorite")
                    AdConfig.nativeFavoriteSelect =
                        remoteConfig.getBoolean("is_load_native_favorite_select")
                    AdConfig.nativeCreative = remoteConfig.getBoolean("is_load_native_creative")
                    AdConfig.nativeCreation = remoteConfig.getBoolean("is_load_native_creation")
                    AdConfig.nativeGuide = remoteConfig.getBoolean("is_load_native_guide")
                    AdConfig.interItem = remoteConfig.getBoolean("is_load_inter_item")
                    remoteConfig.getBoolean("is_load_inter_continue")
                    remoteConfig.getBoolean("is_load_native_trace")
                    AdConfig.nativeProfile = remoteConfig.getBoolean("is_load_native_profile")
                    AdConfig.interBack = remoteConfig.getBoolean("is_load_inter_back")
                    AdConfig.nativeExit = remoteConfig.getBoolean("is_load_native_exit")
                    remoteConfig.getBoolean("is_load_native_lesson1")
                    remoteConfig.getBoolean("is_load_native_lesson2")
                    remoteConfig.getBoolean("is_load_native_lesson3")
                    remoteConfig.getBoolean("is_load_native_drawing")
                    AdConfig.nativeBack = remoteConfig.getBoolean("is_load_native_back")
                    // toInt() keeps only the low 32 bits, so a stored 4294967297 becomes 1, and
                    // values above Int.MAX_VALUE wrap.
                    AdConfig.intervalShowInterstitial =
                        remoteConfig.getLong("interval_show_interstitial").toInt()
                    AdConfig.cbFetchInterval = remoteConfig.getLong("cb_fetch_interval").toInt()
                    AdConfig.bannerAll = remoteConfig.getBoolean("is_load_banner_all")
                    AdConfig.nativeFunction = remoteConfig.getBoolean("is_load_native_function")
                    AdConfig.switchBannerCollapseBannerDefault =
                        remoteConfig.getBoolean("switch_bannerCollapse_bannerDefault")
                    AdConfig.interIntro = remoteConfig.getBoolean("is_load_inter_intro")
                    AdConfig.nativeSetting = remoteConfig.getBoolean("is_load_native_setting")
                }
                // Resumes with true whether or not the fetch succeeded, so FetchConfigCoroutine
                // never returns false. A continuation accepts only one resume, so a second
                // completion on the same instance would throw IllegalStateException.
                val cont = target as Continuation<Boolean>
                cont.resume(true)
            }
            1 -> {
                // payload must be the owner whose pendingTasks holds target.
                val owner = payload as wc.ServiceConnection
                val completionSource = target as TaskCompletionSource<*>
                // The removal runs under owner.lock, so owner.pendingTasks must be changed only while
                // holding that same lock.
                synchronized(owner.lock) {
                    owner.pendingTasks.remove(completionSource)
                }
            }
            else -> {
                // Both branches give AppOpenManager the same resume ad id from resources and
                // assign 20 on AdManager. They differ only in which of the two steps runs first.
                if (task.isSuccessful) {
                    val app = target as l_2
                    val manager = app.javaClass.let {
                        // The let block ignores its receiver and only sequences these calls; its
                        // last expression, the AppOpenManager instance, becomes manager.
                        AdManager.getInstance().i = 20
                        AppOpenManager.getInstance()
                    }
                    // getString needs app to be a BaseApplication, and any other l_2 makes this
                    // cast throw.
                    manager.setAppResumeAdId((app as BaseApplication).getString(R.string.app_open_resume))
                } else {
                    val app = target as l_2
                    val manager = app.javaClass.let {
                        val m = AppOpenManager.getInstance()
                        m.setAppResumeAdId((app as BaseApplication).getString(R.string.app_open_resume))
                        AdManager.getInstance().i = 20
                        m
                    }
                }
            }
        }
    }
}
