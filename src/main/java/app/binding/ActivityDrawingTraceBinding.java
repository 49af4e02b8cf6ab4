/*
 * Holds the trace drawing screen's views and the presenter field the layout binds to. Subclasses
 * call the constructor with views already found, and the binding runtime manages the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ar.privivik.anime.drawsketch.picture.paper.widget.sticker.StickerView;

import app.drawing.trace.DrawingTracePresenter;

public abstract class ActivityDrawingTraceBinding extends ViewDataBinding {
    public DrawingTracePresenter viewModel;

    /**
     * Parameters go into fields in order: container, imageOne, imageTwo, rlBanner, shimmerContainer and
     * stickerView. viewModel is a public field set from outside.
     */
    public ActivityDrawingTraceBinding(Object obj, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RelativeLayout relativeLayout, View view2, StickerView stickerView) {
        // The 2 is the number of observable local fields this binding can track for change
        // notifications.
        super(obj, view, 2);
        this.container = frameLayout;
        this.imageOne = appCompatImageView;
        this.imageTwo = appCompatImageView2;
        this.rlBanner = relativeLayout;
        this.shimmerContainer = view2;
        this.stickerView = stickerView;
    }

    /**
     * Each is final and set once in the constructor, so a binding always refers to the views it
     * was built with.
     */
    public final RelativeLayout rlBanner;
    public final FrameLayout container;
    public final View shimmerContainer;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final StickerView stickerView;
}
