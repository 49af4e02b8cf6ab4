/*
 * Gives the camera screen's binding its back button and a CameraPresenter slot. setVm() routes
 * through setVariable(5, ...), which leaves storing vm and any rebind to the subclass. getVm()
 * just returns the field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import camera.CameraPresenter;

/** Base of activity_camera's binding: the back button and the presenter (vm). */
public abstract class CameraBinding extends ViewDataBinding {
    public final AppCompatImageView btnBack;
    protected CameraPresenter vm;

    public CameraBinding(Object bindingComponent, View root, AppCompatImageView btnBack) {
        super(bindingComponent, root, 0);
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
