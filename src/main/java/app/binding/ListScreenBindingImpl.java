/*
 * Binds the list screen to its presenter. setVariable with id 5 stores the presenter and sets bit
 * 2. executeBindings then fetches the presenter's adapter field, subscribes to it in observable
 * slot 0 and puts the field's current adapter into the recycler list. Later changes to that field
 * reach onFieldChange, which sets bit 1 and returns true so the adapter is refreshed. The empty
 * icon's listener closes the presenter's activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

import app.base.ItemAdapter;
import app.booth.BoothPresenter;
import callback.ClickHandler;
import callback.ClickListener;

public final class ListScreenBindingImpl extends ListScreenBinding implements ClickHandler {

    public final ClickListener mCallback1;
    public long mDirtyFlags = -1;
    /**
     * Gives the divider slot 4 and the title slot 5; slots 0 to 3 are the tagged root, empty icon,
     * recycler list and container.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.sh, 4);
        idIndexMap.put(R.id.titleBooth, 5);
    }

    public ListScreenBindingImpl(@NonNull View root) {
        this(root, mapBindings(null, root, 6, null, idIndexMap));
    }

    // The views are mapped once and handed on to the base constructor.
    private ListScreenBindingImpl(View root, Object[] bindings) {
        super(null, root,
                ((FrameLayout) bindings[3]),
                ((AppCompatImageView) bindings[1]),
                ((RecyclerView) bindings[2]),
                ((View) bindings[4]),
                ((TextView) bindings[5]));

        this.container.setTag(null);
        this.emptyIcon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.recyclerList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(1, 0, this);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        BoothPresenter presenter = this.viewModel;
        boolean hasPresenter;
        if (presenter != null) {
            hasPresenter = true;
        } else {
            hasPresenter = false;
        }

        if (hasPresenter) {
            presenter.getActivity().finish();
        }

    }

    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BoothPresenter presenter = this.viewModel;
        ItemAdapter itemAdapter = null;
        // Mask 7 covers all three bits. After setVariable(5, presenter), for example, bit 2 is
        // set, so the field is fetched, registered and its value used. A null presenter registers
        // null, which unregisters slot 0 and leaves the list with no adapter.
        if ((dirtyFlags & 7L) != 0L) {
            ObservableField adapter = null;
            if (presenter != null) {
                adapter = presenter.getMAdapter();
            }

            this.updateRegistration(0, (Observable) adapter);
            if (adapter != null) {
                itemAdapter = (ItemAdapter) adapter.get();
            }
        }

        // Bit 4 is set only by invalidateAll, so the listener is attached once after construction.
        if ((dirtyFlags & 4L) != 0L) {
            this.emptyIcon.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.recyclerList.setAdapter(itemAdapter);
        }

    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        boolean result;
        ObservableField field;
        switch (localFieldId) {
            case 0:
                field = (ObservableField) object;
                // Only a whole-field change (field id 0) in slot 0 marks the adapter dirty; any
                // other slot returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }

                    changed = true;
                }

                result = changed;
                break;
            default:
                result = false;
        }

        return result;
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (5 == variableId) {
            this.viewModel = (BoothPresenter) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(5);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

}
