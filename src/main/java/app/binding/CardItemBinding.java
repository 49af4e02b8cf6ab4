package app.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.ItemViewHolder;
import callback.ClickHandler;
import callback.ClickListener;

/**
 * Row binding whose image view sends clicks to the bound item through onClick.
 */
public final class CardItemBinding extends PlainViewBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the card has an id entry. Slots 0 to 2 are the root, row image and title, so there
        // are 4 slots in all.
        sViewsWithIds.put(R.id.card, 3);
    }

    public final AppCompatImageView row;
    public final AppCompatTextView textTitle;
    public final ClickListener mCallback2;
    public long mDirtyFlags = -1L;

    public CardItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CardItemBinding(View view, Object[] bindings) {
        super(view, (CardView) bindings[3], null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.row = (AppCompatImageView) bindings[1];
        this.row.setTag(null);
        this.textTitle = (AppCompatTextView) bindings[2];
        this.textTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once and reused for every click. onClick ignores the source id it is given.
        mCallback2 = new ClickListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // If no item is bound, a click does nothing.
        ItemViewHolder item = (ItemViewHolder) this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onItemClick();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit that attaches the click listener in executeBindings(). It also matches the 0x9
            // mask, so the first executeBindings() runs both blocks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            app.util.Outlines.ignore(variable);
            this.viewModel = null;
            synchronized (this) {
                // Bit 0x1 makes the next executeBindings() reset the row background and the title text.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (8 == variableId) {
            this.item = (ItemViewHolder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else if (3 == variableId) {
            ((Integer) variable).intValue();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are read and cleared in one locked step. A change made during the rest of this
            // method stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.util.Outlines.ignore(viewModel);

        // Runs only on a pass after invalidateAll(). Later passes leave the listener in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.row.setOnClickListener(mCallback2);
        }

        // 0x9 covers both 0x1 (viewModel set) and 0x8 (full refresh).
        if ((dirtyFlags & 0x9L) != 0) {
            if (Build.VERSION.SDK_INT >= 16) {
                this.row.setBackground(null);
            }
            TextViewBindingAdapter.setText(this.textTitle, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
