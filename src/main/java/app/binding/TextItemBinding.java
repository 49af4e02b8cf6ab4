package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ClickHandler;
import app.click.ClickListener;

/**
 * Binds a text row of a root layout, a title, a subtitle and a count. The title and subtitle are
 * only ever bound to null.
 */
public final class TextItemBinding extends FrameBindingRoot implements ClickHandler {
    public final ClickListener mCallback1;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Starting with every bit set makes the binding report pending work before invalidateAll
     * replaces this with 8.
     */
    public long mDirtyFlags = -1;

    public TextItemBinding(@NonNull View root) {
        // Two observable slots, matching the ids 0 and 1 used by updateRegistration and
        // onFieldChange.
        super(root, 2, (Object) null);
        // Four slots are mapped by index with no id map: 0 is the root layout, 1 the title, 2 the
        // subtitle and 3 the count.
        Object[] bindings = mapBindings(null, root, 4, null, null);
        ((LinearLayoutCompat) bindings[0]).setTag((Object) null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag((Object) null);
        this.subtitleText = (AppCompatTextView) bindings[2];
        this.subtitleText.setTag((Object) null);
        this.countText = (AppCompatTextView) bindings[3];
        this.countText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(1, 0, this);
        this.invalidateAll();
    }

    public final void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are swapped out under the lock, so changes that arrive during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        com.mbridge.msdk.foundation.c.a.b_2.r(this.data);
        // Bit 1 is slot 0 changed, 2 is slot 1 changed, 4 is the variable set and 8 is full
        // invalidation. So 13 = 1|4|8, 14 = 2|4|8 and 15 covers all of them.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                this.updateRegistration(0, (Observable) null);
            }

            if ((dirtyFlags & 14L) != 0L) {
                this.updateRegistration(1, (Observable) null);
            }
        }

        if ((13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, (String) null);
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, (String) null);
        }

        // The click listener is attached only on full invalidation, not on each data change.
        if ((dirtyFlags & 8L) != 0L) {
            this.countText.setOnClickListener(this.mCallback1);
        }

    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Only fieldId 0 marks a slot dirty. Any other property id, or an unknown slot, returns false
     * and schedules no rebind.
     */
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        ObservableField field;
        switch (localFieldId) {
            case 0:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }

                    changed = true;
                }

                return changed;
            case 1:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }

                    changed = true;
                }

                return changed;
            default:
                return false;
        }
    }

    /**
     * Handles only variable id 5. Bit 4 is part of both 13 and 14, so setting it rebinds the title
     * and the subtitle.
     */
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (5 == variableId) {
            com.mbridge.msdk.foundation.c.a.b_2.r(variable);
            this.data = null;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(5);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void onClick(int sourceId) {
        com.mbridge.msdk.foundation.c.a.b_2.r(this.data);
    }
}
