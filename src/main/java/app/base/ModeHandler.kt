package app.base

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.MotionEvent

import androidx.appcompat.widget.m_2
import androidx.fragment.app.FragmentActivity

import app.ads.InterstitialCallback
import app.bitmap.ByteBufferMediaSource
import app.bitmap.DecodeCallbacks
import app.bitmap.MediaInitializer
import app.cache.DiskCache
import app.data.Prefs
import app.dialog.LoadingDialog
import app.engine.CacheWriter
import app.engine.PooledResource
import app.engine.Resource
import app.executor.UncaughtErrorHandler
import app.gif.AnimatedGifDrawable
import app.gifdecoder.GifFrameDecoder
import app.io.ByteBufferUtil
import app.load.Encoder
import app.load.Key
import app.load.Options
import app.load.ResourceEncoder
import app.log.AppLogger
import app.model.FileModelLoader
import app.model.FileOpener
import app.model.ModelLoader
import app.model.ModelLoaderFactory
import app.model.MultiModelLoaderFactory
import app.model.UriDelegatingLoader
import app.model.UrlModel
import app.model.UrlStreamLoader
import app.pool.ObjectFactory
import app.recycle.BitmapPool
import app.sticker.StickerIconEvent
import app.util.AdConfig

import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.widget.sticker.StickerView
import com.bumptech.glide.manager.j_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.util.n_2
import com.nlbn.ads.util.w_2

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * The mode picks the behaviour of the methods below. Modes 19 and 25 take ByteBuffer data, and 18
 * and 22 choose the loader. The secondary constructor maps every value outside 1..11 to 0, so
 * these four modes are reachable only through the primary constructor.
 */
class ModeHandler(var mode : Int = 12) : StickerIconEvent, ObjectFactory, UncaughtErrorHandler, DiskCache, ModelLoaderFactory,
    Encoder, FileOpener, DecodeCallbacks, MediaInitializer, ResourceEncoder,
    com.bumptech.glide.manager.i_2, com.bumptech.glide.manager.h_2 {

    // Modes outside 1..11 fall back to 0; the second argument is not used
    constructor (mode: Int, extra: Int) : this (
        when (mode) {
            in 1 .. 11 -> mode
            else -> 0
        }
    )

    /**
     * Returns false when the write fails with an IOException, so callers can skip the cache entry.
     * A wrong type for o throws ClassCastException instead.
     */
    override fun writeData(o: Any, file: File, options: Options?): Boolean {
        return when (mode) {
            // In mode 19, o must be a ByteBuffer.
            19 -> {
                val buffer = o as ByteBuffer
                try {
                    ByteBufferUtil.writeToFile(buffer, file)
                    true
                } catch (e: IOException) {
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e)
                    }
                    false
                }
            }

            else -> {
                // In every mode but 19, o must be a Resource that holds an AnimatedGifDrawable.
                val drawable = (o as Resource).get() as AnimatedGifDrawable
                try {
                    // asReadOnlyBuffer shares the bytes but has its own position and limit, so
                    // writing the file leaves the decoder's buffer position unchanged.
                    val data = (drawable.state.frameLoader.gifDecoder as GifFrameDecoder).rawData.asReadOnlyBuffer()
                    ByteBufferUtil.writeToFile(data, file)
                    true
                } catch (e: IOException) {
                    // Level 5 is Log.WARN; the ByteBuffer branch logs at 3, Log.DEBUG.
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
                    }
                    false

                }
            }
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any) {
        // In mode 25, o is a ByteBuffer read through ByteBufferMediaSource. Any other mode expects
        // a ParcelFileDescriptor.
        when (mode) {
            25 -> {
                val buffer = o as ByteBuffer
                extractor.setDataSource(
                    ByteBufferMediaSource(
                        buffer
                    )
                )
            }

            else -> {
                extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
            }
        }
    }

    /**
     * Always returns null, whatever the key.
     */
    override fun getCacheFile(key: Key): File? {
        return null
    }

    @Throws(IOException::class)
    override fun close2(obj: Any) {
        (obj as ParcelFileDescriptor).close()
    }

    override fun onTouchMove(view: StickerView, event: MotionEvent) {
    }

    override fun e(activity: Activity) {
    }

    override fun f(requestManager: j_2) {
    }

    override fun onResourceReady(key: Key, writer: CacheWriter) {
    }

    override fun logUncaughtError(e: Throwable) {
        // Level 6 is Log.ERROR, so the error is dropped when that tag is filtered out.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", e)
        }
    }

    override fun onTouchEnd(view: StickerView, event: MotionEvent) {
        view.i()
    }

    override fun m(requestManager: j_2) {
        requestManager.onStart()
    }

    override fun onTouchStart(view: StickerView, event: MotionEvent) {
    }

    override fun onRelease() {
    }

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any) {
        // This applies the same mode 25 and ParcelFileDescriptor split as setExtractorSource.
        when (mode) {
            25 -> {
                val buffer = o as ByteBuffer
                retriever.setDataSource(
                    ByteBufferMediaSource(
                        buffer
                    )
                )
            }

            else -> {
                retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
            }
        }
    }

    /**
     * Always returns 1; options are not read.
     */
    override fun getEncodeStrategy(options: Options?): Int {
        return 1
    }

    override fun onBitmapReady(
        bitmap: Bitmap,
        bitmapPool: BitmapPool
    ) {
    }

    override fun createLoader(factory: MultiModelLoaderFactory): ModelLoader {
        // Mode 18 builds a file loader, and mode 22 delegates Uri to ParcelFileDescriptor loading.
        // Every other mode loads UrlModel through an InputStream loader.
        return when (mode) {
            18 -> FileModelLoader(m_2(this, 28), 0)
            22 -> UriDelegatingLoader(factory.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            else -> UrlStreamLoader(factory.build(UrlModel::class.java, InputStream::class.java))
        }
    }

    @Throws(FileNotFoundException::class)
    override fun openFileDescriptor(file: File): Any {
        // 268435456 opens the file read-only
        return ParcelFileDescriptor.open(file, 268435456)
    }

    override fun createEmptyData(): Any {
        return PooledResource()

    }

    companion object {

        /**
         * The dialog is created on the first call only, and later calls get the same instance
         * whatever context they pass.
         */
        fun getInstance(context: Context): LoadingDialog? {
            if (LoadingDialog.instance == null) {
                LoadingDialog.instance =
                    LoadingDialog(context)
            }
            return LoadingDialog.instance
        }

        /**
         * Only connected WIFI or MOBILE entries count, compared without case. Any other network
         * type, or an empty list, gives false.
         */
        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var haveConnectedWifi = false
            var haveConnectedMobile = false
            val netInfo = cm.allNetworkInfo
            for (ni in netInfo) {
                if (ni.typeName.equals(
                        "WIFI",
                        ignoreCase = true
                    )
                ) if (ni.isConnected) haveConnectedWifi = true
                if (ni.typeName.equals(
                        "MOBILE",
                        ignoreCase = true
                    )
                ) if (ni.isConnected) haveConnectedMobile = true
            }
            return haveConnectedWifi || haveConnectedMobile
        }

        /**
         * Each check returns early. No request is made offline, while a loaded item ad is already
         * held in AdConfig, or when the item ad is disabled. The load itself also needs
         * adManager.k.
         */
        fun loadInterstitialItem(context: FragmentActivity) {
            if (!isNetworkConnected(context))
                return
            if (!w_2.f(context).c())
                return
            if (AdConfig.interItemAd != null)
                return
            if (!AdConfig.interItemEnabled)
                return
            val adManager = n_2.f()
            val adUnitId = context.getString(R.string.inter_item)
            val callback = InterstitialCallback(2)
            AppLogger.getInstance()
            if (adManager.k) {
                InterstitialAd.load(
                    context,
                    adUnitId,
                    AdRequest.Builder().build(),
                    com.nlbn.ads.util.d_2(context, callback)
                )
            }
        }

    }

    fun shouldShowAd(): Boolean {
        // With the admob network, the gap is the configured seconds times 1000; for example, 30
        // gives 30000 ms. Otherwise the gap is a fixed 20000 ms.
        var delay: Long = (if (isAdmobNetwork()) AdConfig.interIntervalSeconds * 1000 else 20000).toLong()
        return System.currentTimeMillis() - AdConfig.lastInterShownTime > delay
    }

    /**
     * Returns false when n_2.b is false. A missing "admob_network" preference counts as "organic",
     * so the result is also false then.
     */
    fun isAdmobNetwork(): Boolean {
        n_2.f()
        if (!n_2.b)
            return false
        if (com.nlbn.ads.util.m_2.c == null) {
            com.nlbn.ads.util.m_2.c = com.nlbn.ads.util.m_2()
        }
        if (com.nlbn.ads.util.a_2.c == null) {
            com.nlbn.ads.util.a_2.c = com.nlbn.ads.util.a_2()
        }
        return Prefs.preferences.getString("admob_network", "organic") != "organic"
    }


    /**
     * Unlike the item ad, this load also requires isAdmobNetwork to be true. It uses callback 1
     * instead of 2.
     */
    fun loadInterstitialBack(context: BaseActivity<*, *>) {
        if (!w_2.f(context).c())
            return
        if (AdConfig.interBackAd != null)
            return
        if (!isNetworkConnected(context))
            return
        if (!isAdmobNetwork())
            return
        if (!AdConfig.interBackEnabled)
            return
        val adManager = n_2.f()
        val adUnitId = context.getString(R.string.inter_back)
        val callback = InterstitialCallback(1)
        AppLogger.getInstance()
        if (adManager.k) {
            InterstitialAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                com.nlbn.ads.util.d_2(context, callback)
            )
        }
    }


}
