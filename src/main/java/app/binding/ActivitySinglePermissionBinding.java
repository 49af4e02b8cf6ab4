/*
 * Holds the single-permission screen's views and its PermissionState for a subclass that does the
 * binding. getViewModel() returns mModel directly, while setViewModel() goes through
 * setVariable(5, ...). Storing mModel and requesting a rebind therefore rest with the subclass's
 * setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.permission.PermissionState;

/**
 * Base of the single-permission screen's binding (activity_single_permission): the grant button,
 * the ad frame, the picture, the ad row, the texts, and the screen's state (variable 5).
 */
public abstract class ActivitySinglePermissionBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final FrameLayout frameLayout;
    public final AppCompatImageView imgPermission;
    public final RelativeLayout rlNative;
    public final AppCompatTextView txtContent;
    public final AppCompatTextView txtTitle;
    /**
     * Null until assigned, and the only field that can change after construction.
     */
    public PermissionState mModel;

    protected ActivitySinglePermissionBinding(Object bindingComponent, View root, AppCompatButton button,
            FrameLayout frameLayout, AppCompatImageView imgPermission, RelativeLayout rlNative,
            AppCompatTextView txtContent, AppCompatTextView txtTitle) {
        // The 1 gives the base one observable slot for the subclass to register.
        super(bindingComponent, root, 1);
        this.button = button;
        this.frameLayout = frameLayout;
        this.imgPermission = imgPermission;
        this.rlNative = rlNative;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    /** The screen's state, set as binding variable 5. */
    public PermissionState getViewModel() {
        return mModel;
    }

    public void setViewModel(PermissionState viewModel) {
        setVariable(5, viewModel);
    }
}
