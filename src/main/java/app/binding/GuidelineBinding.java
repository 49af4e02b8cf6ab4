/*
 * Binds a ContentModel's icon and title to an image view and a text view, hiding the text when the
 * title is empty. The constructor maps four view slots: the root ConstraintLayout at 0, the image
 * at 1, the text at 2 and the guideline at 3. setVariable() stores the model and marks bit 1.
 * invalidateAll() marks bit 8. executeBindings() takes a snapshot of the flags and writes all
 * three view properties when either bit is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.AdapterBinder;
import app.content.ContentModel;
import com.ar.privivik.anime.drawsketch.picture.paper.R;

public final class GuidelineBinding extends GuidelineBindingBase {

    /**
     * Maps R.id.guideLine to slot 3, the only slot not found by binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The constructor's invalidateAll() replaces this -1 with 8.
     */
    public long dirtyFlags = -1;

    // Views without binding expressions and their slots in the bindings array.
    static {
        viewIdMap.put(R.id.guideLine, 3);
    }

    public GuidelineBinding(@NonNull View rootView) {
        this(rootView, mapBindings(null, rootView, 4, null, viewIdMap));
    }

    private GuidelineBinding(View rootView, Object[] bindings) {
        // This base constructor takes the guideline first, unlike the FrameLayout overload.
        super((Object) null, rootView, (Guideline) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bits1;
        synchronized (this) {
            bits1 = this.dirtyFlags;
            // Copying and clearing the flags under the lock means a change made during this pass
            // marks a bit for the next pass.
            this.dirtyFlags = 0;
        }

        ContentModel enums = (ContentModel) this.dataValue;
        String title = null;
        Drawable drawable = null;
        // Mask 9 = 1|8. Bit 1 comes from setting dataValue (id 4) and bit 8 from invalidateAll().
        long bits0 = bits1 & 9;
        int invnum = 0;

        if (bits0 != 0) {
            boolean empty = false;
            if (enums != null) {
                drawable = enums.icon;
                title = enums.title;
            }
            // A null title leaves empty false, so the text stays visible (0) and is set to null.
            // Only "" hides it.
            if (title != null) {
                empty = title.isEmpty();
            }
            if (empty) {
                bits1 |= 32L;
            } else {
                bits1 |= 16L;
            }
            // An empty title hides the text (View.INVISIBLE).
            invnum = empty ? 4 : 0;
        }

        // Bits 16 and 32 set above fall outside mask 9, so only bits 1 and 8 decide these writes.
        if ((bits1 & 9) != 0) {
            this.imageView.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.textView, title);
            this.textView.setVisibility(invnum);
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
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object param, int what) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        if (4 == localFieldId) {
            this.dataValue = (ContentModel) object;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        // For id 3 the value is unboxed and not stored.
        if (3 == localFieldId) {
            ((Integer) object).intValue();
            return true;
        }
        // extraValue is stored without marking a flag or requesting a rebind, so it never changes
        // the views by itself.
        if (5 == localFieldId) {
            this.extraValue = (AdapterBinder) object;
            return true;
        }
        return false;
    }
}
