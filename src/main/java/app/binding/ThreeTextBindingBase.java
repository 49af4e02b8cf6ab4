/*
 * Holds three text views that a subclass supplies in order. YesNoBinding passes the tvDes, tvNo
 * and tvYes views from slots 1 to 3.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBindingBase extends ViewDataBinding {
    /**
     * The local field count passed to ViewDataBinding. ImageBindingBase passes the same value.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final AppCompatTextView tvFirst;
    @NonNull
    public final AppCompatTextView tvSecond;
    @NonNull
    public final AppCompatTextView tvThird;

    /**
     * The argument order fixes which view becomes tvFirst, tvSecond and tvThird.
     */
    public ThreeTextBindingBase(Object object, View view, AppCompatTextView tvFirst, AppCompatTextView tvSecond, AppCompatTextView tvThird) {
        super(object, view, LOCAL_FIELD_COUNT);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
}
