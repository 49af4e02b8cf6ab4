package app.sticker

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import app.media.buffer.ByteArraySlice
import app.media.decode.ByteArrayResource
import app.media.decode.MediaSourceInitializer
import app.media.executor.ThrowableHandler
import app.media.gif.GifImageDrawable
import app.media.gifdecoder.GifFrameDecoder
import app.media.loader.FileDataOpener
import app.media.loader.FileStreamLoader
import app.media.loader.LoaderFactory
import app.media.loader.LoaderRegistry
import app.media.loader.ModelLoaderImpl
import app.media.loader.OpenerWrapper
import app.media.loader.PassThroughLoader
import app.media.loader.ResourceLoader
import app.media.loader.UrlModel
import app.media.options.AdManager
import app.media.resource.ResourceHolder
import app.media.transcode.ResourceConverter
import app.sticker.events.StickerTouchListener
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.BaseApplication
import com.ar.privivik.anime.drawsketch.picture.paper.widget.sticker.StickerView
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.Buffer
import kotlin.math.sqrt

/**
 * A single class serves several loader, decoder and touch roles. The value of kind picks the
 * behaviour, and kinds no branch names take the default path.
 */
class StickerEventHandler(
    var kind: Int
) : StickerTouchListener,
    ResourceConverter,
    LoaderFactory,
    FileDataOpener,
    MediaSourceInitializer,
    ThrowableHandler {

    constructor(
        itemType: Int,
        sticker: Int
    ) : this(
        kind = if (itemType in 1..11 && itemType != 4) itemType else 0
    )

    /**
     * Kind 25 has no branch of its own, so createModelLoader gives it the default
     * URL-to-InputStream loader.
     */
    constructor() : this(25)

    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    override fun closeResource(data: Any?) {
        (data as InputStream).close()
    }

    companion object {
        /**
         * The !! throws when BaseApplication.mSelf holds null.
         */
        @JvmStatic
        val appContext: Context
            get() = BaseApplication.mSelf.get()!!
    }

    /**
     * On first use this creates the shared Prefs and binds it to a private preferences file.
     */
    @Synchronized
    fun getPrefs(): Prefs {
        if (Prefs.instance == null) {
            Prefs.instance = Prefs()
            val sharedPreferences = appContext.getSharedPreferences("boom_db_cxml", Context.MODE_PRIVATE)
            Prefs.preferences = sharedPreferences
        }
        return Prefs.instance!!
    }

    /**
     * Kinds 19, 20, 22 and 23 get specific loaders. Every other kind loads URL models as
     * InputStreams.
     */
    override fun createModelLoader(registry: LoaderRegistry): ResourceLoader {
        return when (kind) {
            19 -> FileStreamLoader(OpenerWrapper(this, 0), 0)
            20 -> PassThroughLoader(0)
            22 -> ModelLoaderImpl(registry.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            23 -> ModelLoaderImpl(registry.build(Uri::class.java, InputStream::class.java), 0)
            else -> ModelLoaderImpl(registry.build(UrlModel::class.java, InputStream::class.java), 1)
        }
    }

    override fun onTouchMoved(view: StickerView, event: MotionEvent) {
        when (kind) {
            // Kind 12 ignores move events.
            12 -> return
            else -> {
                if (view.currentSticker != null) {
                    val midPoint = view.midPoint
                    val x = midPoint.x
                    val y = midPoint.y
                    val x1 = event.x
                    val y1 = event.y
                    val dx = (x - x1).toDouble()
                    val dy = (y - y1).toDouble()
                    val distance = sqrt(dy * dy + dx * dx).toFloat()
                    val rotation = StickerView.calculateRotation(view.midPoint.x, view.midPoint.y, event.x, event.y)
                    val moveMatrix = view.moveMatrix
                    // Each move starts again from downMatrix, so scale and rotation are measured
                    // from the gesture start rather than added up.
                    moveMatrix.set(view.downMatrix)
                    // Scale is the current distance over the starting distance. For example, a
                    // start of 100 and a current distance of 150 give 1.5.
                    val scale = distance / view.oldDistance
                    moveMatrix.postScale(scale, scale, view.midPoint.x, view.midPoint.y)
                    // Only the angle change since the gesture began is applied.
                    moveMatrix.postRotate(rotation - view.oldRotation, view.midPoint.x, view.midPoint.y)
                    view.currentSticker.matrix.set(moveMatrix)
                }
            }
        }
    }

    override fun removeSticker(view: StickerView, event: MotionEvent) {
        val cent2cent = 12
        // Only kind 12 removes the current sticker.
        if (kind == cent2cent) {

            val sticker = view.currentSticker

            val lv = view.stickers
            val contains = lv.contains(sticker)
            if (contains) {
                lv.remove(sticker)
                if (view.currentSticker === sticker) {
                    view.currentSticker = null
                }
                view.invalidate()
            } else {
                Log.d("StickerView", "remove: the sticker is not in this StickerView")
            }

            return
        }
        view.onStickerOperationListener
    }

    override fun openStream(file: File?): Any? {
        return FileInputStream(file)
    }

    /**
     * startOffset and length limit reading to this asset's slice of the shared descriptor.
     */
    override fun getRetrieverSource(retriever: MediaMetadataRetriever, data: Any?) {
        val fd = data as AssetFileDescriptor
        retriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
    }

    override fun setExtractorSource(
        extractor: MediaExtractor,
        data: Any?
    ) {
        // startOffset and length limit reading to this asset's slice of the shared descriptor.
        val fd = data as AssetFileDescriptor
        extractor.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
    }

    override fun onRequestFailed(e: Throwable) {
        // Kind 17 swallows failures; every other kind rethrows them wrapped in a RuntimeException.
        if (kind == 17) {
            return
        }
        throw RuntimeException("Request threw uncaught throwable", e)
    }

    override fun onTouchEnded(view: StickerView, event: MotionEvent) {
    }

    override fun getDecodeResults(
        source: ResourceHolder,
        flags: AdManager
    ): ResourceHolder {

        // This assumes the resource holds a GifImageDrawable whose decoder is a GifFrameDecoder;
        // anything else throws ClassCastException.
        val decoder = (source.get() as GifImageDrawable).state.frameLoader.decoder as GifFrameDecoder

        val readOnlyBuffer = decoder.rawData.asReadOnlyBuffer()
        // The backing array is only reused when it exactly covers the buffer
        val readBytes = if (!readOnlyBuffer.isReadOnly && readOnlyBuffer.hasArray()) {
            ByteArraySlice(readOnlyBuffer.array(), readOnlyBuffer.arrayOffset(), readOnlyBuffer.limit())
        } else {
            null
        }

        val bytes: ByteArray = if (readBytes != null && readBytes.offset == 0 && readBytes.limit == readBytes.data.size) {
            readOnlyBuffer.array()
        } else {
            // The copy reads from a duplicate, so the decoder buffer's position is left untouched.
            val copyBuffer = readOnlyBuffer.asReadOnlyBuffer()

            // The array covers positions 0 through limit. For example, a limit of 1024 gives a
            // 1024-byte array.
            val readArray = ByteArray(copyBuffer.limit())
            (copyBuffer as Buffer).position(0)
            copyBuffer.get(readArray)
            readArray
        }
        return ByteArrayResource(bytes)
    }
}
