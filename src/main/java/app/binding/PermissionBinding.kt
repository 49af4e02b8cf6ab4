/*
 * Binds the single-permission screen to a PermissionState model and routes its close and grant
 * buttons to onClick. The model's cameraState observable decides whether the camera or the storage
 * image, title and body text are shown. Changes reach the views through mDirtyFlags: setVariable,
 * onFieldChange and invalidateAll set bits under a lock and request a rebind. executeBindings then
 * reads and clears those bits in one synchronized step and updates only what they mark. The
 * constructor maps the view tree, clears layout tags and ends with invalidateAll, so the first
 * pass attaches listeners and fills the content.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import androidx.core.content.ContextCompat
import compat.Permissions
import androidx.core.app.ActivityCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler
import callback.ClickListener
import app.permission.PermissionState
import app.tracking.ViewUtils

/**
 * Slots 1, 3, 4, 5, 6 and 8 of the mapped array go to the superclass, slot 2 becomes imgClose,
 * slot 7 is an optional nested container and slot 0 is the root, so layout changes must keep these
 * indices, sViewsWithIds and the slot count of 9 in step.
 */
class PermissionBinding private constructor(_view: View, bindings: Array<Any?>) :
    ActivitySinglePermissionBinding(
        null,
        _view,
        bindings[5] as AppCompatButton,
        bindings[6] as FrameLayout,
        bindings[1] as AppCompatImageView,
        bindings[8] as RelativeLayout,
        bindings[4] as AppCompatTextView,
        bindings[3] as AppCompatTextView,
    ), ClickHandler {
    // Bit 0: camera state changed, bit 1: model changed, bit 2: listeners need binding
    var mDirtyFlags: Long
    /**
     * Assigned from slot 2 in init; executeBindings gives it the close listener.
     */
    val imgClose: AppCompatImageView
    /**
     * Carries id 2, which onClick handles as grant; attached to button, while mCloseListener (id
     * 1) goes on imgClose.
     */
    val mGrantListener: ClickListener
    val mCloseListener: ClickListener

    /**
     * mapBindings fills nine slots and locates the two id-only views through sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds))

    /**
     * Local field 0 is the only registration made, through updateRegistration in executeBindings,
     * so any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeModelCameraState(`object` as ObservableBoolean?, fieldId)
            else -> false
        }
    }

    /**
     * ObservableBoolean.set() reports fieldId 0, so each value change lands here and returns true,
     * which makes the framework schedule a rebind.
     */
    private fun onChangeModelCameraState(
        model: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // 0 means all properties changed
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    /**
     * A null model is accepted; executeBindings then treats cameraState as false and shows the
     * storage variant.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 5 is the id of the model variable
        if (5 == variableId) {
            mModel = variable as PermissionState?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(5)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Mask 0x7 covers bits 0 to 2, so the invalidateAll pass (bit 2 only) loads the image and
     * texts as well as the listeners.
     */
    override fun executeBindings() {
        var model: ObservableBoolean?
        val isCamera: Boolean
        var modelDirtyFlags: Long = 0
        var drawableImgPermissionAndroidImgPermissionCameraDraw: Drawable? = null
        var txtTitleAndroidStringTitlePerCamera: String? = null
        var txtContentAndroidStringContentPerCamera: String? = null
        synchronized(this) {
            modelDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model1 = mModel
        if (modelDirtyFlags and 0x7L != 0L) {
            model = model1?.cameraState
            // Re-registers on every marked pass, so a newly set model's cameraState becomes the
            // observable that drives onFieldChange.
            updateRegistration(0, model)
            // Example: cameraState true gives img_permission_camera, title_per_camera and
            // content_per_camera; setting it to false sets bit 0, and the next pass swaps all
            // three to the storage resources.
            isCamera = model?.get() ?: false
            if (modelDirtyFlags and 0x7L != 0L) {
                if (isCamera) {
                    modelDirtyFlags = modelDirtyFlags or 0x10L or 0x40L or 0x100L
                } else {
                    modelDirtyFlags = modelDirtyFlags or 0x8L or 0x20L or 0x80L
                }
            }
            drawableImgPermissionAndroidImgPermissionCameraDraw =
                ContextCompat.getDrawable(
                    imgPermission.context,
                    if (isCamera) R.drawable.img_permission_camera else R.drawable.img_permission_storage
                )
            txtTitleAndroidStringTitlePerCamera = txtTitle.resources.getString(
                (if (isCamera) R.string.title_per_camera else R.string.title_per_storage)
            )
            txtContentAndroidStringContentPerCamera = txtContent.resources.getString(
                (if (isCamera) R.string.content_per_camera else R.string.content_per_storage)
            )
        }
        // Click listeners are attached only on the pass after invalidateAll() sets bit 2.
        if (modelDirtyFlags and 0x4L != 0L) {
            button.setOnClickListener(mGrantListener)
            imgClose.setOnClickListener(mCloseListener)
        }
        if (modelDirtyFlags and 0x7L != 0L) {
            imgPermission.setImageDrawable(drawableImgPermissionAndroidImgPermissionCameraDraw)
            TextViewBindingAdapter.setText(txtContent, txtContentAndroidStringContentPerCamera)
            TextViewBindingAdapter.setText(txtTitle, txtTitleAndroidStringTitlePerCamera)
        }
    }

    // Click ids: 1 close, 2 grant permission
    override fun onClick(i: Int) {
        // Close (1) finishes the host activity without an canClick() check. Grant (2) runs
        // the permission branch.
        if (i != 1) {
            // Grant does nothing without a model, and the model's view must be a
            // SinglePermissionActivity for the cast below.
            if (i == 2) {
                val permissionState = mModel
                if (permissionState != null) {
                    val singlePermissionActivity = permissionState.view as SinglePermissionActivity
                    // rlNative is hidden before any permission check, so it is hidden even when
                    // nothing is requested.
                    ViewUtils.hide(singlePermissionActivity.mBinding.rlNative)
                    // The permission follows the activity's isCameraPermission, not the model's
                    // cameraState that picked the displayed text.
                    if (singlePermissionActivity.isCameraPermission) {
                        if (!Permissions.isGranted(
                                singlePermissionActivity,
                                "android.permission.CAMERA"
                            )
                        ) {
                            ActivityCompat.requestPermissions(
                                singlePermissionActivity,
                                arrayOf("android.permission.CAMERA"),
                                1001
                            )
                        }
                    } else {
                        // Example: on API 34 both the check and the request use READ_MEDIA_IMAGES;
                        // on API 30 both use WRITE_EXTERNAL_STORAGE. An already granted permission
                        // leads to no request, and every request uses code 1001.
                        val sdkInt = Build.VERSION.SDK_INT
                        if (if (sdkInt >= 33) !Permissions.isGranted(
                                singlePermissionActivity,
                                "android.permission.READ_MEDIA_IMAGES"
                            ) else !Permissions.isGranted(
                                singlePermissionActivity,
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        ) {
                            if (sdkInt >= 33) {
                                ActivityCompat.requestPermissions(
                                    singlePermissionActivity,
                                    arrayOf("android.permission.READ_MEDIA_IMAGES"),
                                    1001
                                )
                            } else {
                                ActivityCompat.requestPermissions(
                                    singlePermissionActivity,
                                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                    1001
                                )
                            }
                        }
                    }
                }
            }
        } else {
            val permissionState = mModel
            if (permissionState != null) {
                // Close reaches the screen through permissionState.activity, while grant uses
                // permissionState.view.
                permissionState.activity.finish()
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only bit 2 is set here, so the first executeBindings() attaches listeners. Texts follow once
            // camera state or model bits are set.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.shNative, 7)
            sViewsWithIds.put(R.id.rl_native, 8)
        }
    }

    /**
     * Listeners are built before invalidateAll so they exist by the first pass, and the
     * R.id.dataBinding tag on the root lets DataBindingUtil.getBinding return this instance.
     */
    init {
        mDirtyFlags = -0x1
        // Slot 7 is null when the layout lacks that view, and only a present container is handed
        // to NativeAdLoadingBinding.bind.
        val containerView = bindings[7]
        containerView?.let { NativeAdLoadingBinding.bind(it as View) }
        button.tag = null
        frameLayout.tag = null
        imgClose = bindings[2] as AppCompatImageView
        imgClose.tag = null
        imgPermission.tag = null
        txtContent.tag = null
        txtTitle.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        _view.setTag(R.id.dataBinding, this)
        mGrantListener = ClickListener(2, 0, this)
        mCloseListener = ClickListener(1, 0, this)
        invalidateAll()
    }
}
