package app.bridge

import accessibility.ViewCommand
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.media.Image
import android.media.ImageReader
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Base64
import android.view.Surface
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.view.PreviewView
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivityContext
import base.IndexedRunnable
import callbacks.OwnerCallback
import cameracore.CameraHandle
import cameracore.ImageListener
import cameracore.ImageSource
import cameracore.ObserverEntry
import capture.CaptureProcess
import capture.FocusWaiter
import capture.ImageAvailableCallback
import capture.ImageWrapper
import capture.ListenerRunnable
import capture.SurfaceRequestHandler
import capture.SurfaceRequestInfo
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zze
import concurrent.ThreadUtils
import content.ContextUtils
import entries.CompositeEntry
import font.FontStyle
import futures.ResultCallback
import graphics.StyleReader
import inputcontent.ContentInfoApi25
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy
import loader.AssetLoader
import loader.AssetStreamFactory
import loader.ContentUriLoader
import loader.DataLoader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceStreamLoader
import loader.UriStreamFactory
import logging.ViewFinder
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import pager.PageAccessibility
import parts.PrimaryPart
import preview.PreviewCallback
import preview.SurfaceRenderer
import preview.TextureRenderer
import provider.EntryProvider
import quirks.DeviceQuirkList
import quirks.SurfaceCropQuirk
import quirks.SurfaceStretchQuirk
import runtime.CameraController
import runtime.CaptureSession
import runtime.EntrySource
import runtime.FontQuery
import runtime.PendingCapture
import runtime.StreamStateObserver
import app.dispatch.SwitchRunnable
import segments.SecondaryPart
import support.ContentInfoHolder
import threads.MainHandler
import util.Toolkit
import webkit.BoundaryProxy
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.util.Collections
import java.util.concurrent.Executor

/**
 * Shared implementation of several callback and factory interfaces; [type] selects the behaviour
 * and [delegate] holds the object it works on.
 */
open class MultiTypeAdapter : androidx.appcompat.widget.a1_2,
    ResultCallback,
    ImageSource,
    SurfaceRequestHandler,
    StyleReader,
    androidx.databinding.j_2,
    ViewCommand,
    ActivityResultCallback<ActivityResult>,
    EntryProvider,
    LoaderFactory,
    AssetStreamFactory,
    UriStreamFactory {

    val type: Int
    var delegate: Any? = null

    /**
     * type chooses which interface behaviour applies, and delegate must be of the class that
     * behaviour casts it to.
     */
    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    constructor(type: Int) {
        this.type = type
        // Only type 19 creates a delegate here: an async handler on the main looper. Other types
        // leave delegate null.
        if (type == 19) {
            delegate = ThreadUtils.createAsyncHandler(Looper.getMainLooper())
        }
    }

    constructor(window: WindowInsetsController) {
        type = 13
        delegate = InsetsControllerApi30(window)
    }

    constructor(view: View) {
        type = 13
        // API 30 (R) and later get the WindowInsetsController-based delegate. Earlier versions get
        // the legacy one.
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(view)
        } else {
            InsetsControllerLegacy(
                view
            )
        }
    }

    constructor(unused: Any?) {
        type = 16
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.emoji2.text.d_2()
        } else {
            androidx.emoji2.text.c_2()
        }
    }

    constructor(
        contentUri: Uri?,
        description: ClipDescription?,
        linkUri: Uri?
    ) {
        type = 14
        // The API 25 (N_MR1) holder is used where available. Otherwise a plain holder tagged 13 is
        // used.
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ContentInfoApi25(contentUri, description, linkUri)
        } else {
            ContentInfoHolder(contentUri, description, linkUri, 13)
        }
    }

    constructor(handler: InvocationHandler?) {
        type = 18
        delegate = BoundaryProxy.castTo(
            WebMessagePortBoundaryInterface::class.java, handler
        ) as WebMessagePortBoundaryInterface
    }

    constructor(toolkit: Toolkit) {
        type = 27
        // The callback wraps this adapter, so it must only be used once construction finishes.
        delegate = OwnerCallback(this)
    }


    /**
     * Type 22 keeps the activity itself as the delegate.
     */
    constructor(activity: BaseActivityContext) : this(activity, 22)

    /**
     * Every ImageReader method shares this object's lock, so a close cannot interleave with an
     * acquire. Each one throws if delegate is not an ImageReader.
     */
    @Synchronized
    override fun setImageListener(
        listener: ImageListener,
        executor: Executor
    ) {
        val imageReader = delegate as ImageReader?
        val imageAvailableListener = ImageAvailableCallback(this, executor, listener)
        val handler = MainHandler.getInstance()
        imageReader!!.setOnImageAvailableListener(imageAvailableListener, handler)
    }

    @Synchronized
    override fun clearImageListener() {
        val imageReader = delegate as ImageReader?
        imageReader!!.setOnImageAvailableListener(null, null)
    }

    @Synchronized
    override fun acquireNextImage2(): FocusWaiter? {
        val image: Image?
        image = try {
            (delegate as ImageReader?)!!.acquireNextImage()
        } catch (e: RuntimeException) {
            // A reader whose native context is not ready yet yields null, as when no image is
            // available. Any other RuntimeException is rethrown.
            if ("ImageReaderContext is not initialized" == e.message) {
                return null
            }
            throw e
        }
        return if (image == null) {
            null
        } else ImageWrapper(image)
    }

    @Synchronized
    override fun acquireLatestImage2(): FocusWaiter? {
        val image: Image?
        image = try {
            (delegate as ImageReader?)!!.acquireLatestImage()
        } catch (e: RuntimeException) {
            // Same rule as acquireNextImage2: an uninitialised reader context gives null, and
            // other failures propagate.
            if ("ImageReaderContext is not initialized" == e.message) {
                return null
            }
            throw e
        }
        return if (image == null) {
            null
        } else ImageWrapper(image)
    }

    @Synchronized
    override fun getImageFormat2(): Int {
        val imageReader = delegate as ImageReader?
        return imageReader!!.imageFormat
    }

    @Synchronized
    override fun getWidth(): Int {
        val imageReader = delegate as ImageReader?
        return imageReader!!.width
    }

    @Synchronized
    override fun getHeight(): Int {
        val imageReader = delegate as ImageReader?
        return imageReader!!.height
    }


    @Synchronized
    override fun getMaxImages2(): Int {
        val imageReader = delegate as ImageReader?
        return imageReader!!.maxImages
    }

    @Synchronized
    override fun getSurface2(): Surface {
        val imageReader = delegate as ImageReader?
        return imageReader!!.surface
    }

    @Synchronized
    override fun close() {
        val imageReader = delegate as ImageReader?
        imageReader!!.close()
    }

    override fun onSurfaceRequested(request: SurfaceRequestInfo) {
        // If the check fails, the same request is re-posted to the view's main executor, and the
        // setup below runs only on that later call.
        if (!com.bumptech.glide.d_2.D()) {
            ContextUtils.getMainExecutor((delegate as PreviewView).context)
                .execute(IndexedRunnable(24, this, request))
            return
        }
        ViewFinder.debug(
            "PreviewView",
            "Surface requested by Preview."
        )
        val camera = request.camera as CameraHandle
        val mainExecutor = ContextUtils.getMainExecutor((delegate as PreviewView).context)
        var useTextureView = true
        val transformationListener = PreviewCallback(1, this, camera, request)
        // The listener and executor are set before the current transformation info is read. That
        // way an existing value is delivered once now and later changes go through the listener.
        request.transformationListener = transformationListener
        request.transformationExecutor = mainExecutor
        val transformationInfo = request.transformationInfo
        if (transformationInfo != null) {
            mainExecutor.execute(ListenerRunnable(transformationListener, transformationInfo, 1))
        }
        val previewView = delegate as PreviewView
        val implementationMode = previewView.b
        // A camera whose hardware level is 2 counts as legacy.
        val isLegacyDevice = (if ((request.camera as CameraController).cameraInfo.hardwareLevel() == 2)
            "androidx.camera.camera2.legacy" else "androidx.camera.camera2") == "androidx.camera.camera2.legacy"
        val quirks = DeviceQuirkList.quirks
        val hasSurfaceViewQuirk = quirks.get(SurfaceStretchQuirk::class.java) != null ||
            quirks.get(SurfaceCropQuirk::class.java) != null
        // A SurfaceView is only possible when nothing requires a TextureView.
        if (!request.rgba8888Required && Build.VERSION.SDK_INT > 24 && !isLegacyDevice && !hasSurfaceViewQuirk) {
            // Ordinal 0 selects a SurfaceView and ordinal 1 keeps the TextureView. Any other mode
            // throws.
            when (implementationMode.ordinal) {
                0 -> useTextureView = false
                1 -> {}
                else -> throw IllegalArgumentException("Invalid implementation mode: $implementationMode")
            }
        }
        previewView.c = if (useTextureView) {
            TextureRenderer(delegate as PreviewView, (delegate as PreviewView).d)
        } else {
            SurfaceRenderer(delegate as PreviewView, (delegate as PreviewView).d)
        }
        val cameraController = camera as CameraController
        val streamStateObserver = StreamStateObserver(
            cameraController.cameraInfo,
            (delegate as PreviewView).f,
            (delegate as PreviewView).c
        )
        (delegate as PreviewView).g.set(streamStateObserver)
        val stateStore = cameraController.stateStore
        val executor = ContextUtils.getMainExecutor((delegate as PreviewView).context)
        val observers = stateStore.observers as MutableMap<Any?, Any?>
        // The old entry for this observer is deactivated under the map lock before the new one
        // replaces it. This keeps stale updates from the old entry from reaching the observer.
        synchronized(observers) {
            val oldEntry = observers[streamStateObserver] as ObserverEntry?
            if (oldEntry != null) {
                oldEntry.active.set(false)
            }
            val newEntry = ObserverEntry(
                executor,
                streamStateObserver
            )
            observers[streamStateObserver] = newEntry
            // Moving from the old entry to the new one runs on the main thread.
            ThreadUtils.mainThreadExecutor().execute(SwitchRunnable(2, stateStore, oldEntry, newEntry))
        }
        (delegate as PreviewView).c.requestSurface(
            request,
            PreviewCallback(this, streamStateObserver, camera)
        )
    }

    override fun onCodeChanged(code: Int) {}

    override fun onStateChanged(
        code: Int
    ) {
    }

    override fun fail(value: Any?) {
        com.mbridge.msdk.foundation.c.a.b_2.r(value)
        throw NullPointerException()
    }

    override fun onFailure(e: Throwable) {
        // For type 5, a failure closes the session, marks it closed in its repository and removes
        // it from the list under the repository lock. Other types ignore failures.
        when (type) {
            5 -> {
                val session = delegate as CaptureSession
                session.finishClose()
                val repository = session.repository
                repository.markClosed(session)
                synchronized(repository.lock) { repository.sessions.remove(session) }
            }
            else -> {}
        }
    }

    override fun rejectBinding(binding: androidx.databinding.b_2) {
        Toolkit.reject(binding)
        throw NullPointerException()
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            5 -> {
                // Type 5 ignores the result value.
                val voidVar = result as Void?
            }
            else -> {
                // The aborted check and the processing flag are set under the lock. The processing
                // itself runs outside the lock so an abort can arrive meanwhile.
                val input = result as List<*>?

                val task: PendingCapture = synchronized((delegate as CaptureProcess).lock) {

                    // Stop if the request was already aborted.
                    if ((delegate as CaptureProcess).aborted) {
                        return
                    }

                    // Mark the processing task as running.
                    (delegate as CaptureProcess).processing = true
                    (delegate as CaptureProcess).pendingCapture
                }

                (delegate as CaptureProcess).processor.process(task)

                // If an abort came in during processing, cleanup happens here once the flag is
                // cleared. Input, pending capture and output are released, and the completer gets
                // null.
                synchronized((delegate as CaptureProcess).lock) {
                    (delegate as CaptureProcess).processing = false

                    // Clean up if the request was aborted while processing.
                    if ((delegate as CaptureProcess).aborted) {
                        (delegate as CaptureProcess).input.close()
                        (delegate as CaptureProcess).pendingCapture.release()
                        (delegate as CaptureProcess).output.close()
                        if ((delegate as CaptureProcess).completer != null) {
                            (delegate as CaptureProcess).completer.set(null)
                        }
                    }
                }

            }
        }
    }

    override fun createAssetFetcher(assetManager: AssetManager, assetPath: String): com.bumptech.glide.load.data.k_2 {
        return com.bumptech.glide.load.data.k_2(assetManager, assetPath, 1)
    }

    override fun createLoader(multiFactory: LoaderRegistry): DataLoader {
        return when (type) {
            // Type 25 loads from assets and type 28 from resources. Type 28 builds its inner
            // loader from the registry for Uri to InputStream. Every other type loads content URIs
            // through this adapter.
            25 -> AssetLoader(delegate as AssetManager?, this)
            28 -> ResourceStreamLoader(delegate as Resources?, multiFactory.build(
                Uri::class.java,
                InputStream::class.java))

            else -> ContentUriLoader(this)
        }
    }


    override fun createUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        // delegate must be the ContentResolver used to open the URI.
        val contentResolver = delegate as ContentResolver?
        return com.bumptech.glide.load.data.a_2(contentResolver, uri, 1)
    }

    /**
     * Builds the emoji font query for [providerInfo] from the signatures of its package.
     *
     * @param providerInfo The font provider.
     * @param packageManager The package manager.
     * @return The font query.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun createEmojiFontRequest(providerInfo: ProviderInfo, packageManager: PackageManager?): FontQuery {
        val authority = providerInfo.authority
        val packageName = providerInfo.packageName
        val signatures = (delegate as androidx.databinding.m_2).n(packageManager, packageName)
        val signatureList: MutableList<ByteArray?> = ArrayList<ByteArray?>()
        // All package signatures go into one list, which becomes a single certificate set in the
        // query.
        for (signature in signatures) {
            signatureList.add(signature.toByteArray())
        }

        // The query string is fixed, so only the authority, package and signatures vary by
        // provider.
        return FontQuery(
            authority,
            Collections.singletonList(signatureList),
            packageName,
            "emojicompat-emoji-font"
        )
    }

    override fun createFontEntry(): CompositeEntry {
        val source = delegate as EntrySource
        return CompositeEntry(source.primary as PrimaryPart, source.secondary as SecondaryPart)
    }

    override fun onActivityResult(result: ActivityResult) {
        val proxyActivity = delegate as ProxyBillingActivityV2
        val data = result.data
        // The billing response code is read from the result intent. A null intent leaves the
        // extras sent below null.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = proxyActivity.x
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.resultCode
        // A result code other than -1 (RESULT_OK) or a response code other than 0 is only logged,
        // not treated as an error.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode"
            )
        }
        // The proxy activity finishes on every result.
        proxyActivity.finish()
    }

    override fun advancePage(view: View?): Boolean {
        val pager = view as ViewPager2
        val helper: PageAccessibility = delegate as PageAccessibility
        val nextItem = pager.getCurrentItem() + 1
        val target = helper.viewPager
        // The move to currentItem + 1 happens only when target.t is set, and it is
        // smooth-scrolled. The method reports handled either way.
        if (target.t) {
            target.c(nextItem, true)
        }
        return true
    }

    override fun getResultCode(font: Any?): Int {
        return (font as FontStyle).weight
    }

    override fun hasFlag(font: Any?): Boolean {
        return (font as FontStyle).italic
    }

    companion object {

        /**
         * Decodes a base64 image data URL into a stream.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun decodeDataUrl(url: String): ByteArrayInputStream {
            // Only "data:image..." URLs whose header ends in ";base64" are accepted. For example,
            // "data:image/png;base64,AAEC" yields bytes 0, 1, 2.
            if (!url.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            // The first comma splits header from payload, so commas in the payload stay part of
            // the data.
            val commaIndex = url.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            val metadata = url.substring(0, commaIndex)
            if (!metadata.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            val base64Data = url.substring(commaIndex + 1)
            // Base64 errors in the payload surface as IllegalArgumentException, matching the other
            // rejections.
            val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
            return ByteArrayInputStream(imageBytes)
        }
    }
}
