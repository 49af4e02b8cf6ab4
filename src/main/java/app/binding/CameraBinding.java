package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;

import camera.CameraPresenter;

/** Base of activity_camera's binding: the back button and the presenter (vm). */
public abstract class CameraBinding extends q_2 {
    public final AppCompatImageView btnBack;
    protected CameraPresenter vm;

    public CameraBinding(Object bindingComponent, View root, AppCompatImageView btnBack) {
        super(root, 0, bindingComponent);
        this.btnBack = btnBack;
    }

    /** The presenter, binding variable 5. */
    public CameraPresenter getVm() {
        return vm;
    }

    public void setVm(CameraPresenter vm) {
        setVariable(5, vm);
    }
}
