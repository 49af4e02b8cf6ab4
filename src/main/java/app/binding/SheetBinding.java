/*
 * Abstract binding for a settings bottom sheet, holding its overlay, native layout and sheet
 * container plus the settings presenter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.setting.SettingPresenter;

public abstract class SheetBinding extends ViewDataBinding {

    public final FrameLayout overlay;

    public final FrameLayout layoutNative;

    public final RelativeLayout sheetContainer;

    public SettingPresenter mModel;

    public SheetBinding(Object bindingComponent, View view, FrameLayout overlay, FrameLayout backdrop, RelativeLayout sheetContainer) {
        super(bindingComponent, view, 0);
        this.overlay = overlay;
        // The backdrop argument is stored as layoutNative.
        this.layoutNative = backdrop;
        this.sheetContainer = sheetContainer;
    }

    /** The presenter, binding variable 5. */
    public SettingPresenter getViewModel() {
        return mModel;
    }

    /**
     * Goes through setVariable with id 5 rather than assigning mModel, so getViewModel sees the
     * value only if the subclass's setVariable stores it there.
     */
    public void setViewModel(SettingPresenter viewModel) {
        setVariable(5, viewModel);
    }
}
