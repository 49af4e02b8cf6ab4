/*
 * Binds an eight-slot layout: mapBindings fills the slots once, and six of them go to
 * ActivitySplashBinding. The flag cycle updates no views: invalidateAll() sets a flag and requests
 * a rebind, executeBindings() clears it, and hasPendingBindings() reports true until then.
 * setVariable() accepts one id and keeps nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ar.privivik.anime.drawsketch.picture.paper.R;
import com.ar.privivik.anime.drawsketch.picture.paper.widget.CustomLoadingSplash;

import app.splash.SplashPresenter;

public final class SplashBinding extends ActivitySplashBinding {

    /**
     * Gives slots 2 to 7 to their layout ids; slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer, 2);
        sViewsWithIds.put(R.id.tvTitleApp, 3);
        sViewsWithIds.put(R.id.flProgress, 4);
        sViewsWithIds.put(R.id.tvAds, 5);
        sViewsWithIds.put(R.id.rlBanner, 6);
        sViewsWithIds.put(R.id.view, 7);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll() replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public SplashBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private SplashBinding(View root, Object[] bindings) {
        // Passes slots 1, 4, 6, 2, 3 and 7 in that order. A cast throws ClassCastException if the
        // layout puts another view type under an id.
        super(
                null,
                root,
                (FrameLayout) bindings[1],
                (CustomLoadingSplash) bindings[4],
                (RelativeLayout) bindings[6],
                (View) bindings[2],
                (AppCompatTextView) bindings[3],
                (View) bindings[7]
        );
        final TextView tvAds = (TextView) bindings[5];
        this.flAds.setTag(null);
        final ConstraintLayout bg = (ConstraintLayout) bindings[0];
        bg.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where
        // DataBindingUtil.getBinding() looks it up.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2 and replaces whatever was set before. executeBindings() later clears it without
            // touching any view.
            mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 expects a SplashPresenter, and any other type throws ClassCastException; the value
        // is not kept. Other ids return false.
        if (5 == variableId) {
            SplashPresenter presenter = (SplashPresenter) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
