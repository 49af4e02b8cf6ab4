/*
 * Maps the permission screen's views into the fields of SwitchSettingsBinding and tracks nothing
 * but a dirty flag, since no observable or variable is bound. The constructor tags itself on the
 * root and calls invalidateAll(). executeBindings() only clears the flag, so hasPendingBindings()
 * turns false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ar.privivik.anime.drawsketch.picture.paper.R;
import com.ar.privivik.anime.drawsketch.picture.paper.base.viewcustom.CustomSwitch;

/**
 * Binding of the permission screen (activity_permission): the notification, camera and storage
 * rows with their switches, the continue label and the ad container. It binds no variable.
 */
public final class ActivityPermissionBinding extends SwitchSettingsBinding {
    /**
     * Holds slots 1 to 7. Slot 0 is the layout's tagged root, whose tag the private constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rlNotification, 2);
        sViewsWithIds.put(R.id.rlCamera, 3);
        sViewsWithIds.put(R.id.notificationSwitch, 4);
        sViewsWithIds.put(R.id.cameraSwitch, 5);
        sViewsWithIds.put(R.id.storageSwitch, 6);
        sViewsWithIds.put(R.id.label, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityPermissionBinding(View root) {
        // 8 is the array size, covering slots 0 to 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ActivityPermissionBinding(View root, Object[] bindings) {
        // The casts follow sViewsWithIds, so a view with one of those ids but another type throws
        // ClassCastException here.
        super(null, root, (FrameLayout) bindings[1], (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[3], (CustomSwitch) bindings[4], (CustomSwitch) bindings[5],
                (CustomSwitch) bindings[6], (AppCompatTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, since there is no variable to store.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
