/*
 * Holds the drawing screen's observable state and drives video recording for that screen. onInit
 * must run before anything reads the lateinit fields, because it creates them along with the
 * CountUpTimer, and it also increments a saved draw counter. toggleRecording is the record
 * control's entry point. It goes to the tutorial through advanceSketchStep until the tutorial flag
 * is saved, then to the camera permission request if needed, and only after that starts or stops
 * capture. Capture is coordinated through videoStatus, elapsedMillis and countTimeRecording.
 */
package app.drawing

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.listener.SeekListener
import app.util.Prefs
import camera.VideoOptions
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import output.ExitDialogBinding
import recording.VideoRecordListener
import video.VideoMetadata
import java.io.File
import java.io.FileDescriptor
import compat.Permissions

class DrawingPresenter(
    mActivity: AppCompatActivity,
    mView: DrawingView,
) : BasePresenter<DrawingView>(mActivity, mView) {

    /**
     * These lateinit observables are assigned only in onInit; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var isSketchMode: ObservableBoolean
        private set

    lateinit var videoStatus: ObservableBoolean
        private set

    lateinit var cameraStatus: ObservableBoolean
        private set

    lateinit var isSaving: ObservableBoolean
        private set

    lateinit var flashStatus: ObservableBoolean
        private set

    /** The sticker's opacity, the seek bar's progress (0-255). */
    lateinit var progress: ObservableInt
        private set

    lateinit var isShowSticker: ObservableBoolean
        private set

    lateinit var countTimeRecording: ObservableField<String>

    lateinit var countUpTimer: CountUpTimer

    var videoFile: File? = null

    /**
     * Milliseconds recorded so far, advanced by 1000 on each CountUpTimer tick. Starting at -1000
     * means the tick that follows a start brings it to 0, which is shown as 00:00.
     */
    var elapsedMillis: Long = -1000L

    val seekBarListener = SeekListener(mView, this)

    /** The sticker's lock, which the lock button flips. */
    val lockStatus = ObservableBoolean(false)

    /** The activity, the presenter's context, as the binding reads it. */
    val context: DrawingActivity get() = view as DrawingActivity
    /**
     * The JvmName on the getter keeps it from clashing on the JVM with the getOutputDirectory()
     * function below, which has the same signature.
     */
    @get:JvmName("currentOutputDirectory")
    var outputDirectory: File? = null

    override fun onInit() {
        Prefs.getInstance()
        // A saved task value of 0 or 4 opens the screen in sketch mode; any other value does not.
        val isFirstSketch = Prefs.getInt(
            0, "TASK_SKETCH_OR_TRACE",
        ).let { it == 0 || it == 4 }

        isSketchMode = ObservableBoolean(isFirstSketch)
        videoStatus = ObservableBoolean(false)
        cameraStatus = ObservableBoolean(true)
        isSaving = ObservableBoolean(false)
        flashStatus = ObservableBoolean(false)
        progress = ObservableInt(125)
        isShowSticker = ObservableBoolean(true)
        countTimeRecording = ObservableField("00:00")
        countUpTimer = CountUpTimer(this)

        Prefs.getInstance()
        // Each call to onInit adds one to the stored draw count.
        val drawCount = Prefs.getInt(0, "int_count_your_draw")
        Prefs.getInstance()
        Prefs.saveInt(
            "int_count_your_draw",
            drawCount + 1,
        )
    }

    /**
     * Prefers an app-named folder under the first external media directory and creates it if
     * needed. It falls back to internal filesDir when no media directory exists or the folder
     * could not be made, so the result is never null.
     */
    fun getOutputDirectory(): File {
        val externalMediaDirs = activity.externalMediaDirs
        val mediaDir = if (externalMediaDirs.isEmpty()) null else externalMediaDirs[0]

        val appDir = mediaDir?.let {
            File(it, activity.resources.getString(R.string.app_name_dir)).apply { mkdirs() }
        }
        return if (appDir != null && appDir.exists()) appDir else activity.filesDir
    }

    /**
     * Steps 0 to 5 advance by one, so step 5 becomes 6. Step 6 ends the tutorial: the step goes to
     * -1, the first sketch is marked done, sticker visibility flips and IS_FIRST_SKETCH is saved.
     * Values below 0 or above 6 change nothing. Tips refresh in every case.
     */
    fun advanceSketchStep() {
        val activity = view as DrawingActivity
        val step = activity.howToUseStep
        if (step < 0 || step >= 6) {
            if (step == 6) {
                activity.howToUseStep = -1
                activity.isFirstSketch = true
                val presenter = activity.presenter
                presenter.isShowSticker.set(!presenter.isShowSticker.get())
                Prefs.getInstance()
                Prefs.saveBoolean("IS_FIRST_SKETCH", true)
            }
        } else {
            activity.howToUseStep = step + 1
        }
        activity.refreshTips()
    }

    fun toggleRecording() {
        // Tutorial not finished yet: advance it instead of recording
        Prefs.getInstance()
        if (!Prefs.getBoolean("IS_FIRST_SKETCH", false)) {
            advanceSketchStep()
            return
        }
        // Camera permission missing: ask for it
        if (!Permissions.isGranted(activity, Manifest.permission.CAMERA)) {
            (view as DrawingActivity).checkCameraPermission()
            return
        }
        // Recording in progress: stop it
        if (videoStatus.get()) {
            cameraStatus.set(true)
            val activity = view as DrawingActivity
            // Rebind the camera once below Android 12
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && activity.tipStep != 1) {
                activity.bindCamera(true)
                // Setting tipStep to 1 limits the rebind to one time. The start branch has the
                // same guard, so whichever branch runs first performs the rebind.
                activity.tipStep = 1
            }
            // If videoCapture is null, nothing is stopped, but videoStatus still flips below.
            activity.videoCapture?.stopRecording()
        }
        // Not recording: start a new recording
        else {
            cameraStatus.set(false)
            val outputDir = getOutputDirectory()
            // The millisecond timestamp gives each start its own file name.
            val videoName =
                "VIDEO_${System.currentTimeMillis()}.mp4"
            val videoFile = File(
                outputDir,
                videoName,
            )
            val builder = ExitDialogBinding(videoFile)
            val options = VideoOptions(
                builder.file as File?,
                builder.fileDescriptor as FileDescriptor?,
                builder.contentResolver as ContentResolver?,
                builder.saveUri as Uri?,
                builder.contentValues as ContentValues?,
                builder.metadata as VideoMetadata?,
            )
            val activity = view as DrawingActivity
            // Rebind the camera once below Android 12
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && activity.tipStep != 1) {
                activity.bindCamera(true)
                activity.tipStep = 1
            }
            // Recording events reach VideoRecordListener on the main thread's executor; the
            // listener also gets this presenter and the same file.
            activity.videoCapture?.startRecording(
                options,
                ContextCompat.getMainExecutor(this.activity),
                VideoRecordListener(1, this, videoFile)
            )
            countTimeRecording.set("00:00")
            // Resetting both the label and the counter before start keeps a new recording from
            // continuing the previous count.
            elapsedMillis = -1000
            countUpTimer.start()
        }
        // This flip comes last, so after a start videoStatus is true and after a stop it is false;
        // the early returns above leave it unchanged.
        videoStatus.set(!videoStatus.get())
    }
}
