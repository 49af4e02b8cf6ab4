/*
 * Binds the camera layout's views for the data-binding runtime. mapBindings fills a two-slot
 * array, the private constructor hands the back button to CameraBinding and registers the binding
 * on the root's tag, and setVariable stores the presenter. executeBindings is empty, so a rebind
 * sets nothing on the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import camera.CameraPresenter;
import com.ar.privivik.anime.drawsketch.picture.paper.R;

/** Binding of activity_camera: slot 0 the root, slot 1 the back button (by id). */
public final class ActivityCameraBinding extends CameraBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.btnBack, 1);
    }

    public ActivityCameraBinding(View root) {
        // The 2 is the slot count: slot 0 receives the root and slot 1 the view whose id is
        // btnBack.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, VIEWS_WITH_IDS));
    }

    private ActivityCameraBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so the runtime can find this binding from its root view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 is the only one accepted. Any other id returns false and is left unset.
        if (variableId != 5) {
            return false;
        }
        vm = (CameraPresenter) variable;
        notifyPropertyChanged(5);
        return true;
    }
}
