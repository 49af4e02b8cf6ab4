package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ItemAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import app.creation.ListViewModel;
import app.creation.MyCreationView;
import app.base.BasePresenter;
import com.ar.privivik.anime.drawsketch.picture.paper.R;
import com.ar.privivik.anime.drawsketch.picture.paper.screen.creation.MyCreationActivity;

/**
 * Binds the adapter held in a view model's ObservableField to a RecyclerView, and makes the image
 * view trigger a back press on MyCreationActivity. The constructor maps six slots: root 0, image
 * 1, recycler 2, frame 3, included ad view 4 and rl_native 5. setVariable() marks bit 2 for a new
 * viewModel. onFieldChange() marks bit 1 when the watched field reports a change. invalidateAll()
 * marks bit 4. executeBindings() takes a snapshot of the flags and re-reads the field.
 */
public final class RecyclerNativeBinding extends ActivityMyCreationBinding implements ClickHandler {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Stays -1 until the constructor's invalidateAll() replaces it with 4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ClickListener _internalCallbackclickListener1;

    // Views without binding expressions and their slots in the bindings array.
    static {
        viewIdMap.put(R.id.rl_native, 5);
    }

    public RecyclerNativeBinding(@NonNull View rootView) {
        this(rootView, mapBindings(null, rootView, 6, null, viewIdMap));
    }

    private RecyclerNativeBinding(View rootView, Object[] bindings) {
        super((Object) null, rootView, (FrameLayout) bindings[3], (AppCompatImageView) bindings[1], (RecyclerView) bindings[2], (RelativeLayout) bindings[5]);
        this.container.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        Object nativeAd = bindings[4];
        // Slot 4 may be null, and NativeAdLoadingBinding.bind is called only when it is present.
        if (nativeAd != null) {
            NativeAdLoadingBinding.bind((View) nativeAd);
        }
        this.recyclerView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // The listener is created before invalidateAll() so that the pass it schedules has a
        // listener to attach.
        this._internalCallbackclickListener1 = new ClickListener(1, 0, this);
        invalidateAll();
    }

    /**
     * The click id is ignored. Nothing happens while viewModel is null. Otherwise the view must be
     * a MyCreationActivity, or the cast throws.
     */
    @Override
    public final void onClick(int unused) {
        BasePresenter viewModel = this.viewModel;
        boolean valid = viewModel != null;
        if (valid) {
            ((MyCreationActivity) (MyCreationView) viewModel.getView()).getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public final void executeBindings() {
        long flagcopy;
        synchronized (this) {
            flagcopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ListViewModel vm = this.viewModel;
        ItemAdapter adapter = null;
        androidx.databinding.ObservableField data = null;
        // Mask 7 covers bit 1 (set by onFieldChange() for index 0), bit 2 (a new viewModel) and bit 4 (invalidateAll()).
        long bits0 = flagcopy & 7;
        if (bits0 != 0) {
            if (vm != null) {
                data = vm.getAdapter();
            }
            // Re-registering slot 0 on each such pass moves the watch to the current field. When
            // data is null, nothing is watched, so a replaced view model's old field no longer
            // calls onFieldChange().
            updateRegistration(0, data);
            if (data != null) {
                adapter = (ItemAdapter) data.get();
            }
        }

        // Only invalidateAll() sets bit 4, so a new viewModel alone does not re-attach the click
        // listener.
        if ((flagcopy & 4) != 0) {
            this.imageView.setOnClickListener(this._internalCallbackclickListener1);
        }
        if (bits0 != 0) {
            // adapter is null when there is no view model or the field is empty, which clears the
            // RecyclerView's adapter.
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object array, int value) {
        switch (index) {
            case 0: {
                androidx.databinding.ObservableField data = (androidx.databinding.ObservableField) array;
                // Only a change id of 0 marks bit 1. Any other value returns false and causes no
                // rebind.
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int typeid, Object data) {
        // Variable id 5 is the only one accepted. Any other id returns false.
        if (5 == typeid) {
            this.viewModel = (ListViewModel) data;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(5);
            requestRebind();
            return true;
        }
        return false;
    }
}
