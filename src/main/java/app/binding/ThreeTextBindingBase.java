package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds three text views. YesNoBinding fills them from bindings slots 1, 2 and 3 in that order.
 */
public abstract class ThreeTextBindingBase extends androidx.databinding.q_2 {
    /**
     * Passed to the q_2 constructor. ImageBindingBase passes the same value.
     */
    public static final int VARIANT = 0;
    @NonNull
    public final AppCompatTextView tvFirst;
    @NonNull
    public final AppCompatTextView tvSecond;
    @NonNull
    public final AppCompatTextView tvThird;

    public ThreeTextBindingBase(Object object, View view, AppCompatTextView tvFirst, AppCompatTextView tvSecond, AppCompatTextView tvThird) {
        super(view, VARIANT, object);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
}
