package app.dispatch

import adcallback.InterstitialCallback
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.view.Surface
import android.view.ViewGroup
import android.widget.ImageView
import backends.DefaultBackend
import app.drawing.SaveErrorHandler
import capture.CaptureCallbackAdapter
import channel.RequestEnvelope
import channel.RequestHandler
import channel.RequestPayload
import channel.ResponseListener
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.b5_2
import com.applovin.impl.bc_2
import com.applovin.impl.ob_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import completion.ScheduleCallback
import concurrent.ListenableFuture
import event.TransportContext
import event.TransportEvent
import executors.ExecutorProvider
import futures.ListFuture
import guard.CrashGuard
import logging.ViewFinder
import model.ModelManager
import model.ModelTask
import model.PredictionStore
import org.json.JSONObject
import preview.DeferredAction
import preview.TextureViewImpl
import scheduling.DefaultWorkGuard
import suggestions.ButtonEventPredictor
import suggestions.FeatureExtractor
import suggestions.PredictionHistory
import app.task.DeferrableSurface
import transport.TransportRuntime
import usecase.ImageCaptureUseCase
import usecase.PhotoCaptureOptions
import usecase.RecorderDefaults
import usecase.RecordingCallback
import usecase.RecordingSource
import usecase.SaveError
import usecase.SaveRequest
import usecase.SaveStatus
import usecase.SurfaceCallback
import java.io.File
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import java.util.logging.Logger

/**
 * 通过 Runnable 的 [kind] 字段派发到不同的异步工作
 * （相机回调转发、广告回调、事件预测与事件调度等）。
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Each kind expects fixed types in its four slots, and a slot of the wrong type throws
     * ClassCastException before any work starts. Kinds 8 to 13, 17, 19 and the default case pass
     * the slots to static helpers.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val sessionManager = first as SessionManager
                val currentRequest = second as KeyBinder
                val surface = third as DeferrableSurface
                val runnable = fourth as Runnable

                sessionManager.pending.remove(currentRequest)
                val releaseFuture = sessionManager.callbackFor(currentRequest)
                surface.close()

                val deferrableSurfacesFuture = surface.terminationFuture()

                // The follow-up runnable waits for both the request's release future and the
                // surface's termination future. It runs on the callback executor only after both
                // have settled.
                ListFuture(
                    ArrayList(Arrays.asList(releaseFuture, deferrableSurfacesFuture)),
                    false,
                    ExecutorProvider.callbackExecutor()
                )
                    .addListener(runnable, ExecutorProvider.callbackExecutor())
            }

            1 -> {
                val adapter = first as CaptureCallbackAdapter
                val cameraCaptureSession = second as CameraCaptureSession
                val request = third as CaptureRequest
                val partialResult = fourth as CaptureResult

                adapter.callback.onCaptureProgressed(cameraCaptureSession, request, partialResult)
            }

            2 -> {
                val adapter = first as CaptureCallbackAdapter
                val cameraCaptureSession = second as CameraCaptureSession
                val request = third as CaptureRequest
                val result = fourth as TotalCaptureResult

                adapter.callback.onCaptureCompleted(cameraCaptureSession, request, result)
            }

            3 -> {
                val adapter = first as CaptureCallbackAdapter
                val cameraCaptureSession = second as CameraCaptureSession
                val request = third as CaptureRequest
                val failure = fourth as CaptureFailure

                adapter.callback.onCaptureFailed(cameraCaptureSession, request, failure)
            }

            4 -> {
                val imageCapture = first as ImageCaptureUseCase
                val options = second as PhotoCaptureOptions
                val executor = third as Executor
                val errorHandler = fourth as SaveErrorHandler

                imageCapture.takePicture(options, executor, errorHandler)
            }

            5 -> {
                val request = first as SaveRequest
                val status = second as SaveStatus
                val msg = third as String
                val cause = fourth as Throwable

                // Only status ordinal 0 maps to error code 1, and every other status maps to 0.
                // For example, ordinal 2 gives code 0.
                val holder = request.callbackHolder
                (holder.callback as SaveErrorHandler).onError(
                    SaveError(if (status.ordinal != 0) 0 else 1, msg, cause)
                )
            }

            6 -> {
                val recorder = first as RecorderDefaults
                val source = second as RecordingSource
                val executor = third as Executor
                val callback = fourth as RecordingCallback

                recorder.record(source, executor, callback)
            }

            7 -> {
                val textureView = first as TextureViewImpl
                val surface = second as Surface
                val surfaceFuture = third as ListenableFuture<*>
                val surfaceCallback = fourth as SurfaceCallback

                ViewFinder.log("TextureViewImpl", "Safe to release surface.")

                // The release action is cleared after it runs, so a later pass does not run it a
                // second time.
                val releaseAction = textureView.releaseAction
                if (releaseAction != null) {
                    releaseAction.execute()
                    textureView.releaseAction = null
                }
                surface.release()

                // These identity checks clear a field only if it still holds this surface's future
                // or callback. A newer future or callback installed in the meantime is kept.
                if (textureView.surfaceFuture === surfaceFuture) {
                    textureView.surfaceFuture = null
                }
                if (textureView.surfaceCallback === surfaceCallback) {
                    textureView.surfaceCallback = null
                }
            }

            8 -> {
                b5_2.d(
                    first as b5_2,
                    second as com.applovin.impl.adview.a_2,
                    third as Activity,
                    fourth as String
                )
            }

            9 -> {
                bc_2.s(
                    first as AppLovinAdViewEventListener,
                    second as AppLovinAd,
                    third as AppLovinAdView,
                    fourth as AppLovinAdViewDisplayErrorCode
                )
            }

            10 -> {
                // The slot order differs here: the ViewGroup comes from the second slot but is
                // passed last.
                ob_2.h(
                    first as ob_2,
                    third as Context,
                    fourth as AppLovinFullscreenAdViewObserver,
                    second as ViewGroup
                )
            }

            11 -> {
                com.applovin.impl.sdk.o_2.a(
                    first as com.applovin.impl.sdk.o_2,
                    second as com.applovin.impl.sdk.o_2.b_2,
                    third,
                    fourth as Map<Any?, Any?>
                )
            }

            12 -> {
                ImageViewUtils.g(
                    first as com.applovin.impl.sdk.k_2,
                    second as String,
                    third as ImageView,
                    fourth as Uri
                )
            }

            13 -> {
                com.applovin.impl.v_2.a(
                    first as com.applovin.impl.v_2,
                    second as com.applovin.impl.v_2.b_2,
                    third as String,
                    fourth as String
                )
            }

            14 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val predictor = third as ButtonEventPredictor
                val pathId = fourth as String

                // While the guard has the predictor disabled, this returns with nothing recorded.
                if (CrashGuard.isDisabled(ButtonEventPredictor::class.java)) {
                    return
                }
                try {
                    // If the locale lookup returns null, the !! throws and the Exception handler
                    // below swallows it, so no prediction is made.
                    val language = com.facebook.internal.j0_2.m(com.facebook.u_2.a())!!.lowercase(Locale.getDefault())
                    val features: FloatArray? = FeatureExtractor.denseFeatures(language, viewData)
                    val textFeature = FeatureExtractor.textFeature(buttonText, predictor.screenName, language)

                    // Null dense features skip prediction entirely, so nothing reaches the
                    // history.
                    if (features != null) {
                        val predictions = ModelManager.predict(
                            ModelTask.MTML_APP_EVENT_PREDICTION,
                            arrayOf(features),
                            arrayOf(textFeature)
                        )
                        if (predictions != null) {
                            // Only one input row was submitted, so only the first prediction is
                            // read.
                            val prediction = predictions[0]
                            PredictionHistory.add(pathId, prediction)
                            // Every prediction, "other" included, goes into the history. Only the
                            // remaining labels are stored along with their button text and
                            // features.
                            if (prediction != "other") {
                                PredictionStore.save(prediction, buttonText, features)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 预测失败时静默忽略
                } catch (th: Throwable) {
                    // Throwables that are not Exceptions are reported to the crash guard under
                    // ButtonEventPredictor, the same key that is checked on entry.
                    CrashGuard.handle(ButtonEventPredictor::class.java, th)
                }
            }

            15 -> {
                val runtime = first as TransportRuntime
                val transportContext = second as TransportContext
                val callback = third as ScheduleCallback
                val event = fourth as TransportEvent

                val logger: Logger = TransportRuntime.logger
                try {
                    val backend = runtime.backends.get(transportContext.backendName)
                    // For an unregistered backend, this logs a warning, passes an
                    // IllegalArgumentException to the callback and returns without scheduling.
                    if (backend == null) {
                        val format = String.format("Transport backend '%s' is not registered", *arrayOf(transportContext.backendName))
                        logger.warning(format)
                        callback.onSchedule(IllegalArgumentException(format))
                        return
                    }

                    // The backend decorates the event before the scheduler receives it as a
                    // deferred action.
                    val decorated = (backend as DefaultBackend).decorate(event)
                    (runtime.scheduler as DefaultWorkGuard).runGuarded(
                        DeferredAction(4, runtime, transportContext, decorated)
                    )
                    // Null signals success and is reached only after the scheduler call returns
                    // without throwing.
                    callback.onSchedule(null)
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    // Any Exception from the lookup, decoration or scheduling is logged and passed
                    // to the callback instead of propagating.
                    callback.onSchedule(e)
                }
            }

            // The handler comes from the second slot and the envelope from the first, the reverse
            // of how the other kinds lay out their slots.
            16 -> {
                (second as RequestHandler).handle(
                    (first as RequestEnvelope).target,
                    third as RequestPayload,
                    fourth as ResponseListener
                )
            }

            17 -> {
                IronSourceNativeAdAdapter.a(
                    first as IronSourceNativeAdAdapter,
                    second as JSONObject,
                    third as NativeAdSmashListener,
                    fourth as String
                )
            }

            18 -> {
                val lvnad = first as LevelPlayNativeAd
                val adapterNativeAdData = second as AdapterNativeAdData
                val adapterNativeAdViewBinder = third as AdapterNativeAdViewBinder
                val adInfo = fourth as AdInfo

                // The data and binder are stored before onAdLoaded, so the listener sees a fully
                // populated ad. With no listener, the ad is still updated.
                lvnad.e = adapterNativeAdData
                lvnad.f = adapterNativeAdViewBinder
                val levelPlayNativeAdListener: LevelPlayNativeAdListener? = lvnad.c
                levelPlayNativeAdListener?.onAdLoaded(
                    lvnad,
                    adInfo
                )
            }

            19 -> {
                com.nlbn.ads.util.k_2.i(
                    first as com.nlbn.ads.util.k_2,
                    second as InterstitialCallback,
                    third as Context,
                    fourth as InterstitialAd
                )
            }

            else -> {
                com.vungle.ads.internal.load.e_2.b(
                    first as File,
                    second as com.vungle.ads.internal.load.e_2,
                    third as com.vungle.ads.internal.downloader.n_2,
                    fourth as com.vungle.ads.internal.load.h_2
                )
            }
        }
    }
}
