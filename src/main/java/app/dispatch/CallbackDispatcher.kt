/*
 * Routes many unrelated callback interfaces through one object: each override casts target to the
 * type that kind implies and runs the branch kind selects. A dispatcher built with a given kind
 * must therefore only be handed to the interface whose method handles that kind; a wrong pairing
 * fails at the cast with a ClassCastException. The completer methods store or resolve the supplied
 * FutureCompleter and return a label. apply either updates a preview stream, delegates, or
 * performs a gzip JSON POST and maps the outcome to an HttpResponse. execute runs store
 * transactions, and onActivityResult starts activity-specific follow-ups.
 */
package app.dispatch

import accessibility.ViewCommand
import android.app.Activity
import android.content.ClipData
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.lifecycle.Observer
import batch.UploadResponse
import callbacks.Callback
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.applovin.impl.ql
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.permission.PermissionActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import concurrent.DispatcherHolder
import concurrent.ExecutorHelpers
import app.util.AdConfig
import content.ContentInfoImpl
import core.CanceledOperationException
import core.Helpers
import core.ProcessingReader
import coroutines.CoroutineHelpers
import app.binding.ActivityPermissionBinding
import callbacks.DeferredCall
import encoders.EncodeFailure
import events.ListenerEvent
import functions.Mapper
import futures.CompleterResolver
import futures.FutureCompleter
import home.HomeResultBlock
import input.InputContent
import com.google.common.util.concurrent.ListenableFuture
import logging.Logging
import market.MarketResultBlock
import options.OptionsBuilder
import app.base.BaseActivity
import persistence.SqlStore
import persistence.StoreAction
import player.PlayerItem
import player.PlayerListener
import preview.StreamStatus
import preview.TextureViewRenderer
import reports.ErrorReport
import runnables.IndexedRunnable
import scheduling.UploadScheduler
import app.scope.ScopeFactory
import screens.FragmentResultBlock
import screens.ResultFragment
import surfaces.ManagedSurface
import synchronization.GuardedBlock
import time.TimeSource
import transport.HttpRequest
import transport.HttpResponse
import transport.UploadBackend
import viewcompat.ContentBuilder
import viewcompat.ViewHelper
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback implementation; [kind] selects which behaviour each callback method runs
 * for the given [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : CompleterResolver, Observer<Any?>, Mapper, ActivityResultCallback<Any?>, ListenerEvent,
    OnAttributionChangedListener, com.facebook.internal.p_2, GuardedBlock, Callback, ViewCommand {

    /**
     * Treats kind as the requested sheet state and returns true whenever it does not throw.
     */
    override fun perform(view: View?): Boolean {
        val behavior = target as SideSheetBehavior<*>
        // Kinds 1 and 2 are transient states, so they are rejected with an
        // IllegalArgumentException whose message names STATE_DRAGGING or STATE_SETTLING
        // respectively.
        if (kind == 1 || kind == 2) {
            throw IllegalArgumentException(
                app.util.Outlines.appendBoth(
                    StringBuilder("STATE_"),
                    if (kind == 1) "DRAGGING" else "SETTLING",
                    " should not be set externally."))
        }
        // When the reference or what it holds is null, the state is handed straight to
        // setStateInternal(kind) instead of going through a settle task.
        val viewRef = behavior.viewRef
        if (viewRef != null && viewRef.get() != null) {
            val child = behavior.viewRef.get() as View
            // The task carries kind, the selector 7 and the behavior; the two paths below differ
            // only in when it runs.
            val settleTask = DeferredCall(kind, 7, behavior)
            val parent = child.parent
            // Settle after the pending layout pass when one has been requested.
            if (parent != null && parent.isLayoutRequested && child.isAttachedToWindow) {
                // Posting to the child's message queue defers the task until after the pending
                // layout pass; otherwise it runs synchronously on the calling thread.
                child.post(settleTask)
            } else {
                settleTask.run()
            }
        } else {
            behavior.setStateInternal(kind)
        }
        return true
    }

    /**
     * Each branch hands completer to the target's own machinery by storing it, submitting a
     * request that resolves it, or propagating a future into it. The returned string is only a
     * label; the future's value comes from whoever later resolves completer.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when (kind) {
            0 -> {
                val updater = target as SessionConfigUpdater
                // The update runs on the updater's executor rather than the calling thread;
                // IndexedRunnable with selector 2 receives both the updater and the completer.
                updater.executor.execute(IndexedRunnable(2, updater, completer))
                return "updateSessionConfigAsync"
            }
            2 -> {
                val step = target as PrecaptureStep
                val focusControl = step.cameraControl.focusControl
                // An inactive focus control fails the future immediately with
                // CanceledOperationException, and no request is submitted.
                if (!focusControl.isActive) {
                    completer.setException(CanceledOperationException("Camera is not active."))
                } else {
                    // Builds one repeating-surface request with the focus control's template,
                    // whose only added option starts the auto-exposure precapture sequence.
                    val updateBuilder = CaptureRequestBuilder()
                    updateBuilder.templateType = focusControl.template
                    updateBuilder.useRepeatingSurface = true
                    val options = OptionsBuilder(0)
                    options.set(
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START,
                    )
                    updateBuilder.addOptions(options.build())
                    // CompleterCallback with selector 1 is attached so the capture outcome reaches
                    // completer.
                    updateBuilder.addCaptureCallback(CompleterCallback(completer, 1))
                    focusControl.cameraControl.submitRequests(
                        Collections.singletonList(updateBuilder.build()))
                }
                // The flag is set on both paths, including when the camera was inactive and the
                // future has already failed.
                step.pipeline.precaptureTriggered = true
                return "AePreCapture"
            }
            4 -> {
                val task = target as ResultWaiter
                // Only stores the completer, so the future stays pending until the ResultWaiter
                // resolves it.
                task.completer = completer
                return "waitFor3AResult"
            }
            5 -> {
                val control = target as TorchRequest
                // enableTorch receives completer and true; resolving the future is left to the
                // torch control.
                control.cameraControl.torchControl.enableTorch(completer, true)
                return "TorchOn"
            }
            7 -> {
                val session = target as StreamingSession
                session.startCompleter = completer
                return "StartStreamingFuture[session=$session]"
            }
            9 -> {
                val reader = target as ProcessingReader
                // The write happens while holding reader.lock, which orders it with any other code
                // that synchronizes on that lock.
                synchronized(reader.lock) {
                    reader.closeCompleter = completer
                    return "ProcessingImageReader-close"
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = target as AtomicReference<Any?>
                // Publishing through the AtomicReference lets another thread pick up the completer
                // safely.
                ref.set(completer)
                return "startRecording"
            }
            11 -> {
                val surface = target as ManagedSurface
                synchronized(surface.lock) {
                    surface.terminationCompleter = completer
                }
                // The label embeds the surface's string form, so each surface gets a
                // distinguishable termination label.
                return "DeferrableSurface-termination($surface)"
            }
            12 -> {
                val future = target as ListenableFuture<*>
                // Copies the outcome of future into completer on the direct executor; the returned
                // label names the result non-cancellation-propagating.
                futures.Futures.propagate(false, future, completer, ExecutorHelpers.direct())
                return "nonCancellationPropagating[$future]"
            }
            else -> {
                (target as TextureViewRenderer).nextFrameCompleter.set(completer)
                // Any kind not listed above, including 1, 3, 6 and 8, lands here and assumes a
                // TextureViewRenderer, storing the completer for its next frame.
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Every kind other than 13 and 16 treats target as an UploadBackend and input as an
     * HttpRequest, performs one blocking POST and returns an HttpResponse made of a status code,
     * an optional redirect URL and a wait value.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            13 -> {
                (target as PreviewStreamObserver).updateStreamState(StreamStatus.STREAMING)
                // Input is ignored and the mapped value is always null.
                return null
            }
            16 -> return com.applovin.impl.sdk.ad.b_2.G(target as Mapper, input as ql)
            else -> {
                val backend = target as UploadBackend
                val request = input as HttpRequest
                val url = request.url
                val tag = Logging.tag("CctTransportBackend")
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                // openConnection does not connect yet; the connect happens when outputStream is
                // first requested, which is why connection failures are caught around the write.
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed automatically; 301, 302 and 307 are returned to the
                // caller with the Location URL instead.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                // These headers declare a gzip-compressed JSON body, matching the GZIPOutputStream
                // wrap below, and accept a gzip response.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The nested use blocks close the gzip stream and then the connection's output
                    // stream before the response code is read.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.encoder.encode(BufferedWriter(OutputStreamWriter(stream)), request.body)
                        }
                    }
                } catch (e: ConnectException) {
                    // Connectivity failures yield a synthetic 500 with no redirect and zero wait;
                    // both exception types extend IOException, so these clauses have to precede
                    // the IOException clause.
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: EncodeFailure) {
                    // Encoding failures and any other IOException during the write yield a
                    // synthetic 400, which the caller can tell apart from the connectivity 500
                    // only by its code.
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                }
                // Reading responseCode blocks until the server answers; an IOException here is not
                // caught and propagates to the caller.
                val responseCode = connection.responseCode
                val statusTag = Logging.tag("CctTransportBackend")
                if (Log.isLoggable(statusTag, Log.INFO)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                Logging.debug("CctTransportBackend", "Content-Type: %s",
                    connection.getHeaderField("Content-Type"))
                Logging.debug("CctTransportBackend", "Content-Encoding: %s",
                    connection.getHeaderField("Content-Encoding"))
                // Example: 200 parses the body for a wait value, 404 returns (404, null, 0), and
                // 302 skips this block to return the Location URL.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return HttpResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // The parsed nextRequestWaitMillis becomes the response's wait value;
                            // every other path returns 0 there.
                            val waitMillis =
                                UploadResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            return HttpResponse(responseCode, null, waitMillis)
                        }
                    }
                }
                val location = connection.getHeaderField("Location")
                // Reached only for 301, 302 or 307, returning the Location header as the redirect
                // target with zero wait.
                return HttpResponse(responseCode, URL(location), 0L)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            27 -> {
                val store = target as SqlStore
                // Example: now 1000000 and cleanupAge 600000 give a cutoff of 400000 for the
                // cleanup task with selector 2; the transaction's result is cast to Int and
                // returned.
                val cutoff = (store.clock as TimeSource).now() - store.config.cleanupAge
                return store.inTransaction(CleanupTask(store, cutoff, 2)) as Int
            }
            else -> {
                val store = (target as UploadScheduler).store as SqlStore
                // StoreAction with selector 0 runs through the scheduler's store transaction, and
                // this branch always returns null.
                store.inTransaction(StoreAction(store, 0))
                return null
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Here kind is not a branch selector but a value forwarded with the stored item to each
        // listener.
        val item = target as PlayerItem
        (listener as PlayerListener).onItemChanged(item, kind)
    }

    /**
     * Every observed value, null included, is handed to the target handler unchanged.
     */
    override fun onChanged(value: Any?) {
        (target as ObservedValueHandler).handle(value)
    }

    /**
     * When enabled, target is parsed as an error report and written to its file only if both
     * message and timestamp were parsed; any exception from the parse or the write is swallowed,
     * so a malformed string writes nothing.
     */
    override fun c(enabled: Boolean) {
        val message = target as String
        if (enabled) {
            try {
                val parsedReport = ErrorReport(message)
                if (parsedReport.message != null && parsedReport.timestamp != null) {
                    Helpers.writeFile(parsedReport.fileName, parsedReport.toString())
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            17 -> {
                val activity = target as HomeActivity
                // Kinds 17 and 18 ignore result and launch their result block in the activity's or
                // fragment's lifecycle scope, so the work is cancelled along with that lifecycle.
                CoroutineHelpers.launchDefault(Helpers.lifecycleScope(activity),
                    null, 0, HomeResultBlock(activity, null), 3)
            }
            18 -> {
                val fragment = target as ResultFragment
                CoroutineHelpers.launchDefault(Helpers.lifecycleScope(fragment),
                    null, 0, FragmentResultBlock(fragment, null), 3)
            }
            19 -> {
                val activityResult = result as ActivityResult
                val marketActivity = target as MarketActivity
                // Every result code but RESULT_OK only hides the loading view.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    if (intent != null) {
                        val uri = intent.data
                        // With a URI the loading view stays shown while MarketResultBlock runs on
                        // the IO dispatcher, and the non-null launch result makes the method
                        // return before the later hideLoading.
                        val outcome: Any? = if (uri != null) {
                            marketActivity.showLoading()
                            CoroutineHelpers.launchDefault(
                                ScopeFactory.create(DispatcherHolder.io),
                                null,
                                0,
                                MarketResultBlock(marketActivity, uri, null),
                                3
                            )
                        } else {
                            // Without a URI the view is hidden here; outcome is Unit, which is
                            // also non-null, so the method returns early as well.
                            marketActivity.hideLoading()
                            Unit
                        }
                        if (outcome != null) {
                            return
                        }
                    }
                    // Reached when the result carries no intent, or if outcome were null.
                    marketActivity.hideLoading()
                } else {
                    marketActivity.hideLoading()
                }
            }
            else -> {
                val permissionActivity = target as PermissionActivity
                // Each permission type keeps its own counter, incremented before the check: going
                // from 2 to 3 disables the app-open resume ad for this activity and opens app
                // settings, as does every later result. An unknown type does nothing.
                when (permissionActivity.permissionType) {
                    "storage" -> {
                        if (++permissionActivity.storageResultCount >= 3) {
                            com.nlbn.ads.util.AppOpenManager.getInstance()
                                .disableAppResumeWithActivity(PermissionActivity::class.java)
                            BaseActivity.openAppSettings(permissionActivity)
                        }
                        // AdConfig decides per type whether a native ad is shown; otherwise the
                        // binding's container is hidden, and this runs on every result regardless
                        // of the counter.
                        if (AdConfig.nativePermissionStorage) permissionActivity.showNativeAd(permissionActivity.getString(R.string.native_permission_storage))
                        else CoroutineHelpers.hideView((permissionActivity.mBinding as ActivityPermissionBinding).container)
                    }

                    "camera" -> {
                        if (++permissionActivity.cameraResultCount >= 3) {
                            com.nlbn.ads.util.AppOpenManager.getInstance()
                                .disableAppResumeWithActivity(PermissionActivity::class.java)
                            BaseActivity.openAppSettings(permissionActivity)
                        }
                        if (AdConfig.nativePermissionCamera) permissionActivity.showNativeAd(permissionActivity.getString(R.string.native_permission_camera))
                        else CoroutineHelpers.hideView((permissionActivity.mBinding as ActivityPermissionBinding).container)
                    }

                    "notify" -> {
                        if (++permissionActivity.notifyResultCount >= 3) {
                            com.nlbn.ads.util.AppOpenManager.getInstance()
                                .disableAppResumeWithActivity(PermissionActivity::class.java)
                            BaseActivity.openAppSettings(permissionActivity)
                        }
                        if (AdConfig.nativePermissionNotification) permissionActivity.showNativeAd(permissionActivity.getString(R.string.native_permission_notification))
                        else CoroutineHelpers.hideView((permissionActivity.mBinding as ActivityPermissionBinding).container)
                    }
                }
            }
        }
    }

    /**
     * Only non-null fields are appended, each with a leading space and label, and the whole
     * builder is logged; it is not cleared here, so whatever it already held appears in the log
     * too.
     */
    override fun onAttributionChanged(attribution: AdjustAttribution) {
        val stringBuilder = target as StringBuilder

        if (attribution.trackerToken != null) {
            stringBuilder.append(" trackerToken:")
                .append(attribution.trackerToken)
        }

        if (attribution.trackerName != null) {
            stringBuilder.append(" trackerName:")
                .append(attribution.trackerName)
        }

        if (attribution.network != null) {
            stringBuilder.append(" network:")
                .append(attribution.network)
        }

        Log.d("Adjust", "Attribution: $stringBuilder")
    }

    /**
     * Turns an IME content commit into a receive-content payload for target: the clip holds the
     * content URI with the description, the link URI and opts go in as extras, and true means
     * performReceiveContent returned null, so nothing was left unconsumed.
     */
    fun commitContent(
        contentInfo: InputContent,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        val view = target as View
        var opts = opts
        // The grant flag requests a read-URI permission grant before the content is handed over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (contentInfo.delegate as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e)
                // A failed permission request aborts the commit with false before any content is
                // delivered.
                return false
            }
            val inputContentInfo =
                (contentInfo.delegate as ContentInfoImpl).inputContentInfo() as Parcelable
            // A caller-supplied bundle is copied rather than modified, so adding the content-info
            // extra leaves the caller's opts untouched.
            if (opts == null) {
                opts = Bundle()
            } else {
                opts = Bundle(opts)
            }
            // The parcelable content info travels to the receiver in the extras under this key,
            // which happens only on the grant path.
            opts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val info = contentInfo.delegate as ContentInfoImpl
        val clip =
            ClipData(info.description, ClipData.Item(info.contentUri()))
        val builder = androidx.appcompat.widget.m_2(clip, 2)
        val linkUri = info.linkUri()
        val contentBuilder = builder.c as ContentBuilder
        contentBuilder.setLinkUri(linkUri)
        contentBuilder.setExtras(opts)
        return ViewHelper.performReceiveContent(view, (builder.c as ContentBuilder).build()) == null
    }
}
