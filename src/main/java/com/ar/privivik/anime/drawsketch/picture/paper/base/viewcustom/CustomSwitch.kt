/*
 * Draws a toggle as a rounded track with a white circular thumb, and a click flips checked.
 * Whenever checked changes, the thumb slides across with a 334 ms animation. The track and thumb
 * sizes are recomputed from the view width on every onDraw, and the animation endpoints use them,
 * so a change made while the width is still zero is deferred until the first draw. When callbacks
 * are enabled, the checked setter treats onResult as a PermissionSwitchListener. It then either
 * forces the matching switch on when the permission is already granted, or requests the permission
 * when the user turns the switch on.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.base.viewcustom

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import callback.SwitchResultListener
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.permission.PermissionActivity
import compat.Permissions
import com.nlbn.ads.util.AppOpenManager
import listener.PermissionSwitchListener
import androidx.core.content.ContextCompat

class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    private var paint: Paint
    private var trackRect = RectF()
    private var checkedGradient: LinearGradient? = null
    private var uncheckedGradient: LinearGradient? = null

    /**
     * Both gradient stops use the same colour, so each track state is a solid fill.
     */
    private var checkedColors = intArrayOf(
        ContextCompat.getColor(context, R.color.color_main),
        ContextCompat.getColor(context, R.color.color_main)
    )
    private var uncheckedColors = intArrayOf(
        ContextCompat.getColor(context, R.color.color_DFDFDF),
        ContextCompat.getColor(context, R.color.color_DFDFDF),
    )
    /**
     * When false, changing checked only animates and redraws; no permission check or request is
     * made.
     */
    private var callbackEnabled = true
    /**
     * Set when checked changes before the view has a width. onDraw then restarts the animation
     * with real sizes and clears the flag.
     */
    private var pendingAnimation = false
    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }
        setOnClickListener {
            checked = !checked
        }
    }
    var onResult: SwitchResultListener? = null

    var checked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (width == 0) {
                    pendingAnimation = true
                }
                // The thumb travels between offset 0 and the width minus two paddings, two margins
                // and the thumb width. With width 100 that is 100 - 8.4*2 - 31.6 - 8.4*2 = 34.8,
                // animated from 0 to 34.8 when turning on and back when turning off.
                animator.setFloatValues(
                    if (checked) 0f else width - trackPadding * 2 - thumbWidth - 2 * thumbMargin,
                    if (checked) width - trackPadding * 2 - thumbWidth - 2 * thumbMargin else 0f
                )
                animator.start()
                if (callbackEnabled) {
                    val result = onResult
                    if (result != null) {
                        val isChecked = checked
                        // permission switches of the permission screen: 0 notification, 1 camera, else storage
                        val handler = result as PermissionSwitchListener
                        val activity = handler.activity
                        when (handler.type) {
                            0 -> {
                                // If the permission is already granted, the activity's switch is
                                // forced on. When that switch is this view, turning it off
                                // re-enters this setter, sets it back to true, and the nested call
                                // stops at the field check. Without the permission, only turning
                                // the switch on starts a request, after app resume is disabled for
                                // PermissionActivity and permissionType is recorded.
                                if (Permissions.areGranted(activity, activity.notificationPermissions)) {
                                    activity.mBinding.notificationSwitch.checked = true
                                } else if (isChecked) {
                                    AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
                                    activity.permissionType = "notify"
                                    val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                                    activity.permissionLauncher.launch(permissions)
                                }
                            }
                            1 -> {
                                if (Permissions.areGranted(activity, arrayOf(Manifest.permission.CAMERA))) {
                                    activity.mBinding.cameraSwitch.checked = true
                                } else if (isChecked) {
                                    AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
                                    activity.permissionType = "camera"
                                    activity.permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                                }
                            }
                            else -> {
                                if (Permissions.areGranted(activity, activity.storagePermissions)) {
                                    activity.mBinding.storageSwitch.checked = true
                                } else if (isChecked) {
                                    AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
                                    activity.permissionType = "storage"
                                    activity.permissionLauncher.launch(activity.storagePermissions)
                                }
                            }
                        }
                    }
                }
            }
        }
    /**
     * The thumb's current distance from its leftmost position, written by the animator and read in
     * onDraw.
     */
    private var offsetStart: Float = 0f
    /**
     * This value and the two below are derived from the width in onDraw and stay zero until the
     * first draw.
     */
    private var thumbMargin = 0f
    private var trackPadding = 0f
    private var thumbWidth = 0f
    private val animator = ValueAnimator().apply {
        duration = 334
        interpolator = AccelerateDecelerateInterpolator()
        // Each animation frame stores the value and invalidates the view, which is what drives
        // onDraw.
        addUpdateListener { offsetStart = it.animatedValue as Float; invalidate() }
    }

    /**
     * Lets callers set checked, for instance to mirror a permission state, without running the
     * permission logic in the setter.
     */
    fun setCallback(isCallback: Boolean) {
        callbackEnabled = isCallback
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        trackPadding = width * 0.084f
        thumbMargin = width * 0.084f
        // With width 100, padding and margin are 8.4 each and the thumb is 40 - 8.4 = 31.6 wide,
        // so the unchecked thumb is centred at x = 32.6 with radius 15.8.
        thumbWidth = width * 0.4f - trackPadding

        // The gradients are created once, using the size at the first draw, and reused afterwards.
        if (checkedGradient == null) {
            checkedGradient = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                checkedColors, null, Shader.TileMode.CLAMP
            )
        }
        if (uncheckedGradient == null) {
            uncheckedGradient = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                uncheckedColors, null, Shader.TileMode.CLAMP
            )
        }

        paint.shader = if (checked) checkedGradient else uncheckedGradient
        // góc bo
        trackRect.apply {
            set(
                /*left*/ trackPadding,
                /*top*/ trackPadding / 2,
                /*right*/ width.toFloat() - trackPadding,
                /*bottom*/ height.toFloat() - trackPadding / 2
            )

        }
        // The track is inset by the padding horizontally and by half of it vertically. A corner
        // radius of half the height makes its ends round.
        canvas.drawRoundRect(trackRect, height / 2f, height / 2f, paint)

        paint.shader = null
        paint.color = if (checked)
            ContextCompat.getColor(context, R.color.white)
        else
            ContextCompat.getColor(context, R.color.white)

        val thumbX = trackPadding + thumbMargin + offsetStart
        canvas.drawCircle((thumbX + thumbWidth / 2), height / 2f, thumbWidth / 2, paint)

        // This runs only after the sizes above are computed, so the deferred animation gets
        // correct endpoints.
        if (pendingAnimation) {
            animator.setFloatValues(
                if (checked) 0f else width - trackPadding * 2 - thumbWidth - 2 * thumbMargin,
                if (checked) width - trackPadding * 2 - thumbWidth - 2 * thumbMargin else 0f
            )
            animator.start()
            pendingAnimation = false
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

}
