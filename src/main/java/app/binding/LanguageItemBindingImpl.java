/*
 * Concrete language item binding with no variables and no observed fields. The public constructor
 * maps the layout once into a six-slot array, and the private one casts each slot into the base
 * fields. After that the binding only tracks a dirty flag, which executeBindings clears without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ar.privivik.anime.drawsketch.picture.paper.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LanguageItemBindingImpl extends LanguageItemBinding {


    public long mDirtyFlags = -1;

    /**
     * Maps view ids to their slot in the mapBindings array; slot 0 holds the container, which
     * needs no id entry.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {

        idIndexMap.put(R.id.imgLanguage, 1);
        idIndexMap.put(R.id.tvName, 2);
        idIndexMap.put(R.id.tvDes, 3);
        idIndexMap.put(R.id.imgSelected, 4);
        idIndexMap.put(R.id.animationTap, 5);
    }

    public LanguageItemBindingImpl(@NonNull View root) {
        this(root, mapBindings(null, root, 6, null, idIndexMap));
    }

    // The views are mapped once and handed on to the base constructor.
    private LanguageItemBindingImpl(View root, Object[] bindings) {
        super(null, root,
                ((LottieAnimationView) bindings[5]),
                ((CircleImageView) bindings[1]),
                ((AppCompatImageView) bindings[4]),
                ((ConstraintLayout) bindings[0]),
                ((AppCompatTextView) bindings[2]),
                ((AppCompatTextView) bindings[3]));
        this.itemContainer.setTag(null);
        // Tagging the root with this binding lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
