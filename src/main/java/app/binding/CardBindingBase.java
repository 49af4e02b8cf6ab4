/*
 * Abstract data binding that holds the views of a card layout as final fields, plus a
 * ViewResultPresenter in viewModel. The constructor only stores the views a subclass maps and
 * passes in, so the subclass's argument order decides which view lands in which field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.viewresult.image.ViewResultPresenter;

public abstract class CardBindingBase extends ViewDataBinding {
    /**
     * Not final and not set here, so it stays null until a caller assigns it.
     */
    public ViewResultPresenter viewModel;

    /**
     * Arguments map in order to card, container, three icons, rlNative, the nested ad binding and
     * label. shNative is a holder, not a View. Passes 1 to the superclass.
     */
    public CardBindingBase(Object obj, View view, CardView cardView, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, RelativeLayout relativeLayout, NativeAdLoadingBinding nativeAdLoadingBinding, TextView textView) {
        super(obj, view, 1);
        this.card = cardView;
        this.container = frameLayout;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.rlNative = relativeLayout;
        this.shNative = nativeAdLoadingBinding;
        this.label = textView;
    }

    public final CardView card;
    public final FrameLayout container;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final RelativeLayout rlNative;
    /**
     * Keeps the nested placeholder's holder; its View is reached through getRoot().
     */
    public final NativeAdLoadingBinding shNative;
    public final TextView label;
}
