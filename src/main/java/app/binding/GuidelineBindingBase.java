/*
 * Holds the image, text and divider views for binding subclasses. Two constructors accept the
 * divider either as a FrameLayout or as a Guideline, and both store it in one View field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBindingBase extends ViewDataBinding {
    /**
     * GuidelineBinding casts this to ContentModel in executeBindings().
     */
    public Object dataValue;
    public Object extraValue;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView textView;

    public GuidelineBindingBase(Object object, View view, AppCompatImageView imageView, FrameLayout divider, AppCompatTextView textView) {
        super(object, view, 0);
        this.imageView = imageView;
        this.divider = divider;
        this.textView = textView;
    }

    /**
     * The argument order differs from the other constructor: the divider comes before the image
     * view.
     */
    public GuidelineBindingBase(Object object, View view, Guideline divider, AppCompatImageView imageView, AppCompatTextView textView) {
        super(object, view, 0);
        this.divider = divider;
        this.imageView = imageView;
        this.textView = textView;
    }
}
