package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.Pair
import android.view.Surface
import android.webkit.ValueCallback

import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1lSDK
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.nlbn.ads.util.AdManagerHelper
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import adunit.AdUnit
import ads.AdTaskState
import analytics.AnalyticsCollector
import camera.StateListener
import camera.StateObserver
import capture.CaptureSessionCompat
import capture.SessionCallbackWrapper
import codec.CodecEvaluation
import config.ConfigSnapshot
import database.QueryStatement
import drm.DrmEventListener
import drm.DrmEventTarget
import loading.LoadRequest
import media.LoadData
import media.PeriodId
import media.SourceEventListener
import media.SourceEventTarget
import player.ComponentListener
import player.FormatChangedEvent
import player.MediaFormat
import player.PlayerEventForwarder
import player.PlayerImpl
import player.SourceRegistry
import player.TimelinePeriod
import session.SessionInfo
import session.SessionListener
import session.SessionState
import session.StreamWriter
import tasks.CompletionForwarder
import tracking.QueueTracker
import util.DispatchContext
import util.Holder
import video.VideoEventDispatcher

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** Runs one of several deferred actions, selected by [kind]. */
class SwitchRunnable(val kind: Int, val target: Any?, val arg1: Any?, val arg2: Any?) : Runnable {
    /**
     * Each kind expects its own types for target, arg1 and arg2, and a value of another type
     * throws ClassCastException; any kind above 28 runs the last branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
val receivers = target as AdManager
val executor = arg1 as Executor
val receiver = arg2 as StateListener
// The listener goes into both the set and the executor map, so both must be updated together;
// adding it again keeps one set entry and replaces its executor.
val map = receivers.listenerRegistry
(map.listeners as MutableSet<Any?>).add(receiver)
(map.executors as MutableMap<Any?, Any?>)[receiver] = executor
}
            1 -> {
val receiver = target as SessionCallbackWrapper
val session = arg1 as CameraCaptureSession
val surface = arg2 as Surface
CaptureSessionCompat.onSurfacePrepared(receiver.callback, session, surface)
}
            2 -> {
val receiver = target as Holder
val executor = arg1 as StateObserver?
val event = arg2 as StateObserver
// The first observer is optional; when it is null only the call with the second one runs.
if (executor != null) {
(receiver.first as androidx.lifecycle.e0_2).i(executor)
}
(receiver.first as androidx.lifecycle.e0_2).f(event)
}
            3 -> {
val receiver = target as androidx.emoji2.text.o_2
val init = arg1 as com.bumptech.glide.c_2
val executor = arg2 as ThreadPoolExecutor
// Any throwable, including a missing holder, is passed to init and the pool is shut down, so it
// takes no further tasks after a failed start.
try {
  val holder = com.bumptech.glide.d_2.p(receiver.c)
  if (holder == null) {
    throw RuntimeException("EmojiCompat font provider not available on this device.")
  }
  val processor = holder.a as androidx.emoji2.text.w_2
  // The executor field is written while holding processor.f, and code reading it should take the
  // same lock.
  synchronized(processor.f) {
    processor.h = executor
  }
  holder.a.c(androidx.emoji2.text.n_2(init, executor))
} catch (throwable: Throwable) {
  init.I(throwable)
  executor.shutdown()
}
}
            4 -> {
val receiver = target as QueryStatement
val sql = arg1 as String
val inputs = arg2 as List<*>
throw NullPointerException()
}
            5 -> {
val receiver = target as com.applovin.impl.sdk.network.b_2
val request = arg1 as com.applovin.impl.sdk.network.d_2
val listener = arg2 as AppLovinPostbackListener
com.applovin.impl.sdk.network.b_2.e(receiver, request, listener)
}
            6 -> {
val receiver = target as AFb1vSDK
val context = arg1 as Context
val intent = arg2 as Intent
AFb1vSDK.b(receiver, context, intent)
}
            7 -> {
val receiver = target as AFi1aSDK
val installReferrerClient = arg1 as AFi1lSDK
val runnable = arg2 as Runnable
AFi1aSDK.b(receiver, installReferrerClient, runnable)
}
            8 -> {
val receiver = target as com.facebook.login.b_2
val request = arg1 as com.facebook.login.r_2
val bundle = arg2 as Bundle
try {
  // When l throws, q still runs, with a null bundle and the exception.
  receiver.l(bundle, request)
  receiver.q(request, bundle, null)
} catch (exception: com.facebook.n_2) {
  receiver.q(request, null, exception)
}
}
            9 -> {
val receiver = target as com.facebook.login.b0_2
val request = arg1 as com.facebook.login.r_2
val result = arg2 as Bundle
// w_2 is caught before n_2 so its error fields are reported; any other n_2 reports only its
// message.
try {
  receiver.l(result, request)
  receiver.r(result, request)
} catch (error: com.facebook.w_2) {
  val requestError = error.c
  receiver.q(request, requestError.f, requestError.c(), java.lang.String.valueOf(requestError.c))
} catch (exception: com.facebook.n_2) {
  receiver.q(request, null, exception.message, null)
}
}
            10 -> {
val receiver = target as PlayerEventForwarder
val source = arg1 as com.google.common.collect.n0_2<PeriodId>
val readingPeriod = arg2 as PeriodId?
val items = source.z()
val collector = receiver.collector as AnalyticsCollector
val player = collector.player
val tracker = collector.queueTracker
tracker.queue = com.google.common.collect.s0_2.l(items)
// With an empty queue the playing and reading items keep their old values; with a non-empty queue
// readingPeriod must not be null, or the non-null assertion throws.
if (!items.isEmpty()) {
  tracker.playingItem = items.get(0) as PeriodId
  tracker.readingItem = readingPeriod!!
}
// The current item is looked up only when none is set yet, and it is searched against the queue
// just stored.
if (tracker.currentItem == null) {
  tracker.currentItem = QueueTracker.findCurrentItem(player, tracker.queue as com.google.common.collect.s0_2<PeriodId>, tracker.playingItem as PeriodId?, tracker.period as TimelinePeriod)
}
// The refresh always runs, even when the queue is empty.
tracker.refresh((player as PlayerImpl).currentTimeline())
}
            11 -> {
val receiver = target as DispatchContext
val exoPlayerEvent = arg1 as Pair<*, *>
val videoAdPlayerListener = arg2 as Exception
val analyticsSink = (receiver.owner as SourceRegistry).analyticsSink
val windowIndex = exoPlayerEvent.first as Int
val periodId = exoPlayerEvent.second as PeriodId?
(analyticsSink as AnalyticsCollector).onSessionError(windowIndex, periodId, videoAdPlayerListener)
}
            12 -> {
val receiver = target as Holder
val progressListener = arg1 as MediaFormat
val adLoader = arg2 as CodecEvaluation
val player = (receiver.second as ComponentListener).player
val collector = player.analyticsCollector as AnalyticsCollector
val eventTime = collector.createEventTime()
// Kind 18 differs only in event id 1017 and a final argument of 1.
collector.sendEvent(eventTime, 1009, FormatChangedEvent(eventTime, progressListener, adLoader, 0))
}
            13 -> {
val receiver = target as DrmEventTarget
val mediaItemId = arg1 as DrmEventListener
val componentType = arg2 as Exception
mediaItemId.onSessionError(receiver.windowIndex, receiver.periodId, componentType)
}
            14 -> {
val receiver = target as SourceEventTarget
val mediaSource = arg1 as SourceEventListener
val adLoadException = arg2 as LoadData
mediaSource.onSourceEvent(receiver.windowIndex, receiver.periodId, adLoadException)
}
            15 -> {
val adLoader = target as AdTaskState
com.mbridge.msdk.foundation.c.a.b_2.r(adLoader.payload)
throw NullPointerException()
}
            16 -> {
val receiver = target as SessionListener
val mimeType = arg1 as String
val dialogFragment = arg2 as SessionInfo
val state = receiver.connection.state as SessionState
// The id is stored before the entry is resolved, the registry is changed and marked only when an
// entry exists, and the refresh always runs.
state.id = mimeType
val entry = dialogFragment.resolveEntry()
val controller = state.controller
if (entry != null) {
  val registry = controller.registry
  val slot = dialogFragment.slot()
  registry.table.entries.put(slot, entry)
  controller.updated = true
}
controller.refresh()
}
            17 -> {
val dataSourceChannel = target as StreamWriter
val watermarkFrame = arg1 as ByteArray
try {
  dataSourceChannel.output.write(watermarkFrame)
} catch (writeFailure: Exception) {
  // Write failures are ignored.
}
}
            18 -> {
val receiver = target as VideoEventDispatcher
val progressListener = arg1 as MediaFormat
val adLoader = arg2 as CodecEvaluation
val player = (receiver.listener as ComponentListener).player
val collector = player.analyticsCollector as AnalyticsCollector
val eventTime = collector.createEventTime()
collector.sendEvent(eventTime, 1017, FormatChangedEvent(eventTime, progressListener, adLoader, 1))
}
            19 -> {
val receiver = target as Callable<*>
val executor = arg1 as Executor
val adAssets = arg2 as TaskCompletionSource<Any?>
// An Exception from call() or from the cast fails the completion source; otherwise the returned
// task's outcome is forwarded on the given executor.
try {
  (receiver.call() as Task<Any?>).continueWith(executor, CompletionForwarder(1, adAssets))
} catch (exception: Exception) {
  adAssets.setException(exception)
}
}
            20 -> {
val receiver = target as com.google.firebase.messaging.h_2
val intent = arg1 as Intent
val adAssets = arg2 as TaskCompletionSource<Any?>
try {
  receiver.handleIntent(intent)
} finally {
  adAssets.setResult(null)
}
}
            21 -> {
val receiver = target as BiConsumer<String?, ConfigSnapshot>
val key = arg1 as String?
val value = arg2 as ConfigSnapshot
receiver.accept(key, value)
}
            22 -> {
val adManagerHelper = target as AdManagerHelper
val ad = arg1 as AdUnit
val activity = arg2 as Activity
AdManagerHelper.presentAd(activity, ad, adManagerHelper)
}
            23 -> {
val receiver = target as LoadOperationState
val errorCategory = arg1 as UnityAds.UnityAdsLoadError
val error = arg2 as String?
LoadOperationState.b(receiver, errorCategory, error)
}
            24 -> {
val receiver = target as ShowOperationState
val error = arg1 as UnityAds.UnityAdsShowError
val message = arg2 as String?
ShowOperationState.d(receiver, error, message)
}
            25 -> {
val receiver = target as IUnityAdsInitializationListener
val error = arg1 as UnityAds.UnityAdsInitializationError
val message = arg2 as String?
SdkProperties.a(receiver, error, message)
}
            26 -> {
val receiver = target as WebView
val uuid = arg1 as String
val callback = arg2 as ValueCallback<String>?
WebView.a(receiver, uuid, callback)
}
            27 -> {
val receiver = target as com.vungle.ads.internal.downloader.l_2
val data = arg1 as com.vungle.ads.internal.downloader.n_2
val request = arg2 as com.vungle.ads.internal.downloader.i_2
com.vungle.ads.internal.downloader.l_2.a(receiver, data, request)
}
            28 -> {
val receiver = target as com.vungle.ads.internal.downloader.n_2
val handler = arg1 as com.vungle.ads.internal.load.h_2
val ioException = arg2 as com.vungle.ads.internal.downloader.d_2
com.vungle.ads.internal.load.e_2.a(receiver, handler, ioException)
}
            else -> {
val receiver = target as com.vungle.ads.internal.network.k_2
val request = arg1 as LoadRequest
val listener = arg2 as com.vungle.ads.internal.load.k_2
com.vungle.ads.internal.load.j_2.a(receiver, request, listener)
}
        }
    }
}
