/*
 * Runs one deferred action, chosen by the integer kind, on the two arguments captured at
 * construction. Each branch casts firstArg and secondArg to the types it expects, so a kind paired
 * with wrongly typed non-null arguments fails with ClassCastException when run executes. Some
 * branches settle futures for background work, cancelling a follow-up future when the source
 * future holds a CancellationMarker. Others push a tracker's state to constraint controllers, bind
 * camera use cases for DrawingActivity, or pass both arguments to a static method. The last
 * branches record an install ping, queue or forward events, rebuild tokens and report detected
 * kits, several of them guarded by CrashShield.
 */
package app.tracking

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.content.edit
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.applovin.impl.n9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import com.facebook.appevents.h_2
import com.facebook.appevents.i_2
import com.facebook.h0_2
import com.facebook.j0_2
import app.executor.TorchController
import com.google.common.util.concurrent.ListenableFuture
import app.binding.DrawingBinding
import app.camera.CameraChooser
import app.camera.RecorderDefaults
import app.camera.UseCaseBuilder
import app.capture.CaptureBuilder
import app.work.controllers.BaseConstraintController
import app.diagnostics.SdkHelpers
import app.events.ActivityRequestBuilder
import app.events.ActivityType
import app.foreground.ForegroundTask
import app.futures.CancellationMarker
import app.futures.ResultFuture
import app.instrument.CrashShield
import app.task.ImageOutputOptions
import app.task.OptionBundle
import app.task.UseCaseConfig
import app.work.trackers.StateTracker
import app.work.WorkRunner
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * Runs one of several deferred actions, chosen by [kind], on the two captured arguments.
 */
class DelegatingRunnable(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {
    /**
     * Branches are independent and never fall through. A cast failure, or an exception not caught
     * inside a branch, propagates to whatever thread or executor called run.
     */
    override fun run() {
        when (kind) {
            // The finally block makes torchController.scheduleNext run even when the delegate
            // throws, so the next step is still scheduled. The delegate's exception propagates
            // after that.
            0 -> {
                val delegate = firstArg as Runnable
                val torchController = secondArg as TorchController
                try {
                    delegate.run()
                } finally {
                    torchController.scheduleNext()
                }
            }
            1 -> {
                val worker = firstArg as WorkRunner
                val callback = secondArg as ListenableFuture<*>
                // Only cancellation is forwarded here. If the worker's future holds a
                // CancellationMarker, the callback future is cancelled with interruption;
                // otherwise nothing happens.
                if (worker.future.value is CancellationMarker) {
                    callback.cancel(true)
                }
            }
            2 -> {
                val listeners = firstArg as List<BaseConstraintController>
                val controller = secondArg as StateTracker
                for (listener in listeners) {
                    // latestValue is set before updateCallback for each controller. currentState
                    // is read anew on every access, so a tracker change during the loop can give
                    // later controllers a newer value.
                    listener.latestValue = controller.currentState
                    listener.updateCallback(listener.callback, controller.currentState)
                }
            }
            3 -> {
                val work = firstArg as ForegroundTask
                val callback = secondArg as ResultFuture
                // Uses the same cancellation check as kind 1. When not cancelled, the result
                // future is tied to the worker's foreground-info future and completes when that
                // future does.
                if (work.future.value is CancellationMarker) {
                    callback.cancel(true)
                } else {
                    callback.setFuture(work.worker.getForegroundInfoAsync())
                }
            }
            4 -> {
                val worker = firstArg as ConstraintTrackingWorker
                val callback = secondArg as ListenableFuture<*>
                // The read of constraintsUnmet and the write to resultFuture both happen under the lock
                // on workLock, so they cannot interleave with other holders of that lock.
                synchronized(worker.workLock) {
                    // With constraints unmet, the result becomes a retry instead of the delegated
                    // outcome; otherwise resultFuture mirrors the callback future.
                    if (worker.constraintsUnmet) {
                        worker.resultFuture.set(androidx.work.ListenableWorker.Result.retry())
                    } else {
                        worker.resultFuture.setFuture(callback)
                    }
                }
            }
            5 -> {
                // Kinds 5 through 21 only cast both arguments to nullable types and hand them to a
                // static method. A null argument passes through the cast, while a non-null value
                // of the wrong type throws ClassCastException.
                val manager = firstArg as com.applovin.impl.adview.a_2?
                val ad = secondArg as AppLovinAd?
                com.applovin.impl.adview.a_2.q(manager, ad)
            }
            6 -> {
                val host = firstArg as com.applovin.impl.adview.a_2?
                val adWebView = secondArg as WebView?
                com.applovin.impl.adview.a_2.n(host, adWebView)
            }
            7 -> {
                val manager = firstArg as com.applovin.impl.adview.a_2?
                val motionEvent = secondArg as MotionEvent?
                com.applovin.impl.adview.a_2.e(manager, motionEvent)
            }
            8 -> {
                val service = firstArg as AppLovinAdServiceImpl?
                val task = secondArg as n9_2?
                AppLovinAdServiceImpl.c(service, task)
            }
            9 -> {
                val delegate = firstArg as com.applovin.impl.sdk.g_2?
                val rootView = secondArg as View?
                com.applovin.impl.sdk.g_2.a(delegate, rootView)
            }
            10 -> {
                val referrerClient = firstArg as com.applovin.impl.sdk.j_2?
                val responseCode = secondArg as String?
                com.applovin.impl.sdk.j_2.c(referrerClient, responseCode)
            }
            11 -> {
                val referrerClient = firstArg as com.applovin.impl.sdk.j_2?
                val activity = secondArg as Activity?
                com.applovin.impl.sdk.j_2.d(referrerClient, activity)
            }
            12 -> {
                val initializer = firstArg as com.applovin.impl.sdk.k_2?
                val config = secondArg as AppLovinSdkInitializationConfiguration?
                com.applovin.impl.sdk.k_2.l(initializer, config)
            }
            13 -> {
                val bidTokenRequest = firstArg as com.applovin.impl.sdk.l_2?
                val listener = secondArg as AppLovinBidTokenCollectionListener?
                com.applovin.impl.sdk.l_2.b(bidTokenRequest, listener)
            }
            14 -> {
                val bidTokenRequest = firstArg as com.applovin.impl.sdk.m_2?
                val listener = secondArg as AppLovinBidTokenCollectionListener?
                com.applovin.impl.sdk.m_2.a(bidTokenRequest, listener)
            }
            15 -> {
                val loader = firstArg as com.applovin.impl.sdk.nativeAd.b_2?
                val ad = secondArg as AppLovinNativeAdImpl?
                com.applovin.impl.sdk.nativeAd.b_2.e(loader, ad)
            }
            16 -> {
                // The end time is a nullable boxed Long, so a missing value reaches the callee as
                // null.
                val clientRepository = firstArg as com.applovin.impl.sdk.q_2?
                val endTimeMillis = secondArg as Long?
                com.applovin.impl.sdk.q_2.a(clientRepository, endTimeMillis)
            }
            17 -> {
                val signalCollector = firstArg as com.applovin.impl.sdk.w_2?
                val topicsRequest = secondArg as GetTopicsRequest?
                com.applovin.impl.sdk.w_2.c(signalCollector, topicsRequest)
            }
            18 -> {
                val signalCollector = firstArg as com.applovin.impl.sdk.w_2?
                val error = secondArg as String?
                com.applovin.impl.sdk.w_2.e(signalCollector, error)
            }
            19 -> {
                val signalCollector = firstArg as com.applovin.impl.sdk.w_2?
                val topics = secondArg as List<*>?
                com.applovin.impl.sdk.w_2.d(signalCollector, topics)
            }
            20 -> {
                val listener = firstArg as AppLovinAdapterAdViewListener?
                val ad = secondArg as AppLovinAd?
                AppLovinAdapterAdViewListener.a(listener, ad)
            }
            21 -> {
                val listener = firstArg as NimbusMediationAdapter.NimbusAdapterAdViewListener?
                val ad = secondArg as AppLovinAd?
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a(listener, ad)
            }
            22 -> {
                val activity = firstArg as DrawingActivity
                val cameraProviderFuture = secondArg as ListenableFuture<*>
                // get() blocks until the provider future completes and rethrows its failure
                // wrapped in ExecutionException. This happens before the try further down, so such
                // a failure escapes run.
                activity.cameraProvider = cameraProviderFuture.get() as androidx.camera.lifecycle.ProcessCameraProvider
                val previewBuilder = UseCaseBuilder(1)
                val preview = previewBuilder.buildPreview()
                // mBinding must already hold a DrawingBinding; the preview feeds that binding's
                // PreviewView.
                val surfaceProvider = (activity.mBinding as DrawingBinding).previewView.surfaceProvider
                preview.attachSurfaceProvider(surfaceProvider)
                activity.imageCapture = CaptureBuilder(2).build()
                val analysisBuilder = UseCaseBuilder(2)
                val useCaseConfig = analysisBuilder.options
                // A missing option reads as null.
                if ((try {
                        useCaseConfig.retrieveOption(ImageOutputOptions.TARGET_ASPECT_RATIO)
                    } catch (ignored: IllegalArgumentException) {
                        null
                    }) != null &&
                    (try {
                        useCaseConfig.retrieveOption(ImageOutputOptions.TARGET_RESOLUTION)
                    } catch (ignored: IllegalArgumentException) {
                        null
                    }) != null
                ) {
                    // Aspect ratio and resolution are mutually exclusive. When both options are
                    // present, the branch throws before any camera is bound.
                    throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                }
                // The video use case is built from a snapshot of the analysis builder's options,
                // so later changes to the builder do not reach it.
                activity.videoCapture = RecorderDefaults(UseCaseConfig(OptionBundle.snapshotOf(analysisBuilder.options)))
                val backCamera = CameraChooser.DEFAULT_BACK_CAMERA
                try {
                    // unbindAll clears any earlier bindings so that this set replaces them. On API
                    // level S and above, the video capture is bound as well; below that, only
                    // preview and image capture are bound.
                    activity.cameraProvider.unbindAll()
                    val camera = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        activity.cameraProvider.bindToLifecycle(activity, backCamera, preview, activity.imageCapture, activity.videoCapture)
                    } else {
                        activity.cameraProvider.bindToLifecycle(activity, backCamera, preview, activity.imageCapture)
                    }
                    activity.cameraControl = camera.getControl()
                } catch (exception: Exception) {
                    // Binding failures are only printed, and cameraControl then keeps whatever
                    // value it had before.
                    exception.printStackTrace()
                }
            }
            23 -> {
                val callback = firstArg as com.facebook.g_2
                // Only the first argument drives this branch; secondArg is passed to
                // Outlines.ignore.
                app.util.Outlines.ignore(secondArg)
                callback.a()
            }
            24 -> {
                val context = firstArg as Context
                val applicationId = secondArg as String
                // The whole branch is skipped while CrashShield marks that object as crashing.
                // Ordinary Exceptions below are swallowed silently, while other Throwables go to
                // CrashShield.
                if (!CrashShield.isObjectCrashing(com.facebook.u_2.a)) {
                    try {
                        val applicationInfo = SdkHelpers.attributionIdentifiers(context)
                        val preferences = context.getSharedPreferences(
                            "com.facebook.sdk.attributionTracking",
                            Context.MODE_PRIVATE
                        )
                        // The key is per application id, so id 123 gives key ping123. A stored
                        // value of 0 means no ping time has been recorded.
                        val pingKey = "ping$applicationId"
                        val lastPing = preferences.getLong(pingKey, 0L)
                        val pingParams = try {
                            ActivityRequestBuilder.build(
                                ActivityType.MOBILE_INSTALL_EVENT,
                                applicationInfo,
                                com.bumptech.glide.manager.n_2.m(context),
                                com.facebook.u_2.f(context),
                                context
                            )
                        } catch (exception: JSONException) {
                            // The wrapped failure is still caught by one of the handlers at the
                            // end of this branch, so it never leaves run.
                            throw com.facebook.n_2("An error occurred while publishing install.", exception)
                        }
                        // The endpoint is the application id followed by /activities, so id 123
                        // gives 123/activities.
                        val endpoint = String.format("%s/activities", applicationId)
                        val request = com.bumptech.glide.manager.n_2.y(null, endpoint, pingParams, null)
                        // Because of short-circuiting, request.c() is only called when lastPing is
                        // 0. The time is stored only if request.c().c is also null; otherwise the
                        // key stays at 0 and a later run repeats the attempt.
                        if (lastPing == 0L && request.c().c == null) {
                            preferences.edit {
                                putLong(pingKey, System.currentTimeMillis())
                            }
                            SdkHelpers.log(j0_2.APP_EVENTS, "com.facebook.u", "MOBILE_APP_INSTALL has been logged")
                        }
                    } catch (ignored: Exception) {
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(com.facebook.u_2.a, throwable)
                    }
                }
            }
            25 -> {
                val callbacks = firstArg as ArrayList<Pair<*, *>>
                val result = secondArg as com.facebook.g0_2
                // Each pair's first element is invoked with its second, and all of these calls run
                // before any token update below.
                for (pair in callbacks) {
                    val callback = pair.first as com.facebook.y_2
                    callback.a(pair.second as h0_2)
                }
                // The finally block resets callback.d to false for each entry, even when the
                // update throws.
                for (batchCallback in result.f) {
                    val request = batchCallback as com.facebook.e_2
                    val accessTokenAppId = request.b
                    val appResponse = request.a
                    val permissionsCallSucceeded = request.c
                    val grantedPermissions = request.d
                    val declinedPermissions = request.e
                    val expiredPermissions = request.f
                    val callback = request.g
                    val newToken = appResponse.accessToken as String?
                    val expires = appResponse.expiresAt
                    val dataAccessExpiration = appResponse.dataAccessExpirationTime as Long?
                    val graphDomain = appResponse.graphDomain as String?
                    try {
                        val logger = com.facebook.g_2.f
                        if (logger.h().c != null) {
                            val currentToken = logger.h().c
                            // The comparison on k is by identity (===), not equality. An update
                            // happens only if permissionsCallSucceeded is true, a new token string
                            // is present, or expires is nonzero.
                            if (currentToken?.k === accessTokenAppId.k &&
                                (permissionsCallSucceeded.get() || newToken != null || expires != 0)
                            ) {
                                // A nonzero expires is taken as seconds and multiplied in Long, so
                                // 100 gives Date(100000). Otherwise a nonzero expiresIn is added
                                // in seconds to now, so 3600 lands one hour ahead. Failing both,
                                // the old value b is kept.
                                val newExpiration = if (expires != 0) {
                                    Date(expires * 1000L)
                                } else if (appResponse.expiresIn != 0) {
                                    Date(Date().time + appResponse.expiresIn * 1000L)
                                } else {
                                    accessTokenAppId.b
                                }
                                // Each field falls back to the current request's value when the
                                // response lacks it. The three permission sets are replaced only
                                // when permissionsCallSucceeded is true.
                                val newAccessToken = newToken ?: accessTokenAppId.g
                                val updatedGraphDomain =
                                    graphDomain ?: accessTokenAppId.m
                                val updatedPermissions =
                                    if (permissionsCallSucceeded.get()) grantedPermissions else accessTokenAppId.c
                                val updatedDeclined =
                                    if (permissionsCallSucceeded.get()) declinedPermissions else accessTokenAppId.d
                                val updatedExpired =
                                    if (permissionsCallSucceeded.get()) expiredPermissions else accessTokenAppId.f
                                // dataAccessExpiration is also in seconds and multiplied in Long;
                                // null keeps the old value l.
                                val updatedExpiration = if (dataAccessExpiration != null) {
                                    Date(dataAccessExpiration * 1000L)
                                } else {
                                    accessTokenAppId.l
                                }
                                val renewedToken = com.facebook.a_2(
                                    newAccessToken,
                                    accessTokenAppId.j,
                                    accessTokenAppId.k,
                                    updatedPermissions,
                                    updatedDeclined,
                                    updatedExpired,
                                    accessTokenAppId.h,
                                    newExpiration,
                                    Date(),
                                    updatedExpiration,
                                    updatedGraphDomain
                                )
                                // The rebuilt token is stamped with the current time and passed to
                                // logger.h().c with true.
                                logger.h().c(renewedToken, true)
                            }
                        }
                    } finally {
                        callback.d.set(false)
                    }
                }
            }
            27 -> {
                val accessTokenAppId = firstArg as com.facebook.appevents.b_2
                val event = secondArg as com.facebook.appevents.e_2
                if (!CrashShield.isObjectCrashing(h_2::class.java)) {
                    try {
                        // The event is added while holding the lock on h_2.a, so additions from
                        // several threads do not interleave. A null state for the key drops the
                        // event.
                        synchronized(h_2.a) {
                            val eventsForKey = h_2.a.eventsStateFor(accessTokenAppId)
                            if (eventsForKey != null) {
                                eventsForKey.a(event)
                            }
                        }
                        val flushBehavior = com.facebook.appevents.k_2.b.p()
                        // Unless flush behavior is EXPLICIT_ONLY, 101 or more events trigger an
                        // immediate flush with EVENT_THRESHOLD. Exactly 100 events, or
                        // EXPLICIT_ONLY at any count, falls through to scheduling instead.
                        if (flushBehavior != com.facebook.appevents.j_2.EXPLICIT_ONLY &&
                            h_2.a.eventCount() > 100
                        ) {
                            h_2.d(com.facebook.appevents.o_2.EVENT_THRESHOLD)
                        } else if (h_2.c == null) {
                            // A flush is scheduled 15 seconds ahead only while h_2.c is null, so
                            // events arriving while it is set add no further schedules. This check
                            // and assignment run outside the lock.
                            h_2.c = h_2.b.schedule(h_2.d, 15L, TimeUnit.SECONDS)
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(h_2::class.java, throwable)
                    }
                }
            }
            28 -> {
                val accessTokenAppId = firstArg as com.facebook.appevents.b_2
                val events = secondArg as com.facebook.appevents.t_2
                if (!CrashShield.isObjectCrashing(h_2::class.java)) {
                    try {
                        // Kind 28 forwards both arguments to i_2.f under the same CrashShield
                        // guard as kind 27.
                        i_2.f(accessTokenAppId, events)
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(h_2::class.java, throwable)
                    }
                }
            }
            else -> {
                // Any kind not matched above, including 26, lands here. The branch reports which
                // optional classes are present, setting each found one's key to 1 in parameters.
                val context = firstArg as Context
                val logger = secondArg as com.facebook.appevents.l_2
                val parameters = Bundle()
                // sdkClasses and kitNames are parallel: index i of one pairs with index i of the
                // other and with bit i of the mask, so both arrays must keep the same length and
                // order.
                val sdkClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // One bit per kit found on the classpath.
                val totalItems = sdkClasses.size
                var kitsBitmask = 0
                for (index in 0 until totalItems) {
                    val className = sdkClasses[index]
                    val key = kitNames[index]
                    try {
                        Class.forName(className)
                        parameters.putInt(key, 1)
                        // Finding only the first and third classes gives 1 or 4, which is 5.
                        kitsBitmask = kitsBitmask or (1 shl index)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }
                val preferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                // The stored mask defaults to 0, so finding no kits with nothing stored logs
                // nothing. An unchanged set also logs nothing on later runs, and the new mask is
                // written before the event is logged.
                if (preferences.getInt("kitsBitmask", 0) != kitsBitmask) {
                    preferences.edit { putInt("kitsBitmask", kitsBitmask) }
                    logger.f("fb_sdk_initialize", parameters)
                }
            }
        }
    }
}
