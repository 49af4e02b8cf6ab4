// Stand-in for the camera device behind CameraX's use cases (renamed usecase.*): the preview, image
// capture (ImageCapture with its OutputFileOptions, OnImageSavedCallback and ImageCaptureException)
// and the legacy video capture (VideoCapture with its OutputFileOptions and OnVideoSavedCallback).
// No camera is opened: once bound (camera.CameraCore through ProcessCameraProvider), the preview
// gets the device's frame, a photo writes that frame as a real JPEG, and a recording writes a small
// MP4 file when it stops. Callbacks run on the executor the caller gives.
package usecase

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import camera.CameraCore
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor

/** A use case; [camera] is the device it is bound to, null while unbound. */
abstract class UseCase {
    @JvmField
    var camera: CameraCore? = null
}

/** The preview: each frame goes to the surface provider (the PreviewView). */
class Preview : UseCase() {
    fun interface SurfaceProvider {
        fun onFrame(frame: Bitmap)
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        // Hands over one frame now and later ones only on deliverFrame calls; CameraX instead
        // gives the provider a SurfaceRequest and streams frames into the surface it returns.
        deliverFrame()
    }

    fun attachSurfaceProvider(provider: SurfaceProvider?) = setSurfaceProvider(provider)

    /** Hands the bound camera's current frame to the surface provider. */
    fun deliverFrame() {
        val frame = camera?.frame() ?: return
        surfaceProvider?.onFrame(frame)
    }
}

/** Where a saved capture went. */
class OutputResults(val savedUri: Uri?)

/** ImageCaptureException: [code] 0 unknown, 1 file I/O, 4 camera closed (not bound). */
class SaveError(val code: Int, message: String, cause: Throwable?) : Exception(message, cause)

/** ImageCapture.OutputFileOptions: a file (the only target this device writes), or a content Uri. */
class PhotoCaptureOptions(
    val file: File?,
    val contentResolver: ContentResolver?,
    val saveCollection: Uri?,
    val contentValues: ContentValues?,
    val outputStream: Any?,
    val metadata: Any?,
)

/** ImageCapture.OnImageSavedCallback. */
interface ImageSavedCallback {
    fun onImageSaved(output: OutputResults)
    fun onError(error: SaveError)
}

class ImageCaptureUseCase : UseCase() {
    /** Writes the bound camera's frame as a JPEG to the options' file, then reports on [executor]. */
    fun takePicture(options: PhotoCaptureOptions, executor: Executor, callback: ImageSavedCallback) {
        val camera = camera
        val file = options.file
        val result: Any = when {
            camera == null -> SaveError(4, "Not bound to a valid Camera", null)
            file == null -> SaveError(0, "This device saves to a file only", null)
            else -> try {
                // Written on the calling thread, with the options' metadata ignored; CameraX saves
                // on its own threads and applies the metadata's mirroring and location to the
                // image.
                FileOutputStream(file).use { camera.frame().compress(Bitmap.CompressFormat.JPEG, 90, it) }
                OutputResults(Uri.fromFile(file))
            } catch (e: IOException) {
                SaveError(1, "Failed to write the photo", e)
            }
        }
        executor.execute {
            if (result is OutputResults) callback.onImageSaved(result) else callback.onError(result as SaveError)
        }
    }
}

/** VideoCapture.OutputFileOptions. */
class RecordingSource(
    val file: File?,
    val fileDescriptor: FileDescriptor?,
    val contentResolver: ContentResolver?,
    val saveUri: Uri?,
    val contentValues: ContentValues?,
    val metadata: video.VideoMetadata?,
)

/** VideoCapture.OnVideoSavedCallback; [code] 1 file I/O, 3 recording failed, 5 camera closed. */
interface RecordingCallback {
    fun onVideoSaved(output: OutputResults)
    fun onError(code: Int, message: String, cause: Throwable?)
}

/** The legacy VideoCapture: one recording at a time, written when it stops. */
class RecorderDefaults(val config: app.task.UseCaseConfig?) : UseCase() {
    private var source: RecordingSource? = null
    private var executor: Executor? = null
    private var callback: RecordingCallback? = null
    private var startMillis = 0L

    val isRecording: Boolean get() = source != null

    fun startRecording(options: RecordingSource, executor: Executor, callback: RecordingCallback) {
        if (camera == null || isRecording) {
            executor.execute { callback.onError(if (camera == null) 5 else 3, "Not bound or already recording", null) }
            return
        }
        source = options
        this.executor = executor
        this.callback = callback
        startMillis = System.currentTimeMillis()
    }

    /** Ends the recording: the file gets an MP4 container as long as the recording, no frames. */
    fun stopRecording() {
        val source = source ?: return
        val executor = executor!!
        val callback = callback!!
        this.source = null
        val file = source.file
        try {
            // Only a file is written; CameraX's legacy VideoCapture also records to a file
            // descriptor or a MediaStore entry.
            if (file == null) throw IOException("This device saves to a file only")
            // The metadata's location is not stored; CameraX's legacy VideoCapture sets it on the
            // muxer.
            FileOutputStream(file).use { it.write(Mp4Writer.emptyMovie(System.currentTimeMillis() - startMillis)) }
            executor.execute { callback.onVideoSaved(OutputResults(Uri.fromFile(file))) }
        } catch (e: IOException) {
            executor.execute { callback.onError(1, "Failed to write the video", e) }
        }
    }
}

/** Writes the boxes of a minimal MP4 file: ftyp, and moov with a movie header of the duration. */
internal object Mp4Writer {
    fun emptyMovie(durationMillis: Long): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        val data = java.io.DataOutputStream(out)
        fun box(type: String, body: ByteArray) {
            data.writeInt(8 + body.size)
            data.writeBytes(type)
            data.write(body)
        }
        box("ftyp", "isom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isommp41".toByteArray())
        val mvhd = java.io.ByteArrayOutputStream()
        java.io.DataOutputStream(mvhd).apply {
            writeInt(0) // version 0, no flags
            writeInt(0) // creation time
            writeInt(0) // modification time
            writeInt(1000) // time scale: milliseconds
            writeInt(durationMillis.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())
            writeInt(0x00010000) // rate 1.0
            writeShort(0x0100) // volume 1.0
            write(ByteArray(10))
            for (v in intArrayOf(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000)) writeInt(v)
            write(ByteArray(24))
            writeInt(1) // next track id
        }
        val moov = java.io.ByteArrayOutputStream()
        java.io.DataOutputStream(moov).apply {
            writeInt(8 + mvhd.size())
            writeBytes("mvhd")
            write(mvhd.toByteArray())
        }
        box("moov", moov.toByteArray())
        return out.toByteArray()
    }
}
