package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

/**
 * Binding for a yes/no layout with three text views and no bound values. g() only clears the
 * flags.
 */
public final class YesNoBinding extends ThreeTextBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    // Views without binding expressions and their slots in the bindings array.
    static {
        // Slot order must match the ThreeTextBindingBase constructor: tvDes, tvNo and tvYes become
        // tvFirst, tvSecond and tvThird.
        viewIdMap.put(R.id.tvDes, 1);
        viewIdMap.put(R.id.tvNo, 2);
        viewIdMap.put(R.id.tvYes, 3);
    }

    public YesNoBinding(@NonNull View rootView) {
        this(rootView, androidx.databinding.q_2.p(rootView, 4, null, viewIdMap));
    }

    private YesNoBinding(View rootView, Object[] bindings) {
        super((Object) null, rootView, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean q(int index, int what, Object param) {
        return false;
    }

    /**
     * Returns true for every id and ignores the value, so nothing passed here reaches the views.
     */
    @Override
    public final boolean s(int localFieldId, Object object) {
        return true;
    }
}
