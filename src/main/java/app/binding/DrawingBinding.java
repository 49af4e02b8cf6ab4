/*
 * Holds the views of the drawing screen as final fields, plus the presenter that the layout binds
 * to. A subclass maps the views and passes them in this constructor's parameter order, and each
 * field copies its argument as is. Nothing here reads or changes a view; this class only collects
 * them for the code that drives the screen.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ar.privivik.anime.drawsketch.picture.paper.widget.sticker.StickerView;

import app.drawing.DrawingPresenter;

/**
 * The views of activity_drawing, under their ids where they have one (ivTakePhoto takes a photo,
 * llRecord records).
 */
public abstract class DrawingBinding extends ViewDataBinding {
    /**
     * Plain public field: assigning it here marks nothing dirty and triggers no rebind.
     */
    public DrawingPresenter presenter;

    public final LottieAnimationView animationView;
    public final FrameLayout frContainer;
    /**
     * The iv views all share the AppCompatImageView type, so two swapped arguments in a subclass
     * still compile and only show up as wrong views at run time.
     */
    public final AppCompatImageView ivFlash;
    public final AppCompatImageView ivFlip;
    public final AppCompatImageView ivLock;
    public final AppCompatImageView ivSettings;
    public final AppCompatImageView ivTaskSketch;
    public final AppCompatImageView ivSticker;
    public final AppCompatImageView ivTakePhoto;
    /**
     * llOpacity and llRecord are LinearLayoutCompat, unlike the LinearLayout tip rows below, so a
     * subclass must cast each slot to the matching type.
     */
    public final LinearLayoutCompat llOpacity;
    public final LinearLayoutCompat llRecord;
    public final AppCompatImageView ivGallery;
    /**
     * CameraX view that displays the camera preview.
     */
    public final PreviewView previewView;
    public final RelativeLayout rlBanner;
    /**
     * rlTipFlash through rlTipTakePhoto, with llOptions among them, are all LinearLayout, one tip
     * row per control.
     */
    public final LinearLayout rlTipFlash;
    public final LinearLayout rlTipFlip;
    public final LinearLayout rlTipLock;
    public final LinearLayout rlTipOpacity;
    public final LinearLayout rlTipRecord;
    public final LinearLayout llOptions;
    public final LinearLayout rlTipTakePhoto;
    /**
     * Typed as a plain View, so callers get only View methods from it.
     */
    public final View shimmer;
    /**
     * StickerView comes from the app's own widget package.
     */
    public final StickerView sticker;
    public final View vOverlay;
    /**
     * The v views form a second set of image views, one per control, separate from the iv set.
     */
    public final AppCompatImageView vFlash;
    public final AppCompatImageView vFlip;
    public final AppCompatImageView vLock;
    public final AppCompatImageView vOpacity;
    public final AppCompatImageView vRecord;
    public final AppCompatImageView vSticker;
    public final AppCompatImageView vTakePhoto;

    /**
     * Every argument is stored as given, with no null checks, so a view missing from the layout
     * arrives as null in its field.
     */
    public DrawingBinding(Object component, View root, LottieAnimationView animationView,
            FrameLayout frContainer, AppCompatImageView ivFlash, AppCompatImageView ivFlip,
            AppCompatImageView ivLock, AppCompatImageView ivSettings, AppCompatImageView ivTaskSketch,
            AppCompatImageView ivSticker, AppCompatImageView ivTakePhoto, LinearLayoutCompat llOpacity,
            LinearLayoutCompat llRecord, AppCompatImageView ivGallery, PreviewView previewView,
            RelativeLayout rlBanner, LinearLayout rlTipFlash, LinearLayout rlTipFlip,
            LinearLayout rlTipLock, LinearLayout rlTipOpacity, LinearLayout rlTipRecord,
            LinearLayout llOptions, LinearLayout rlTipTakePhoto, View shimmer, StickerView sticker,
            View vOverlay, AppCompatImageView vFlash, AppCompatImageView vFlip, AppCompatImageView vLock,
            AppCompatImageView vOpacity, AppCompatImageView vRecord, AppCompatImageView vSticker,
            AppCompatImageView vTakePhoto) {
        // Eight observables of the presenter: video, progress, count time, flash, lock, sticker
        // shown, camera and sketch mode.
        super(component, root, 8);
        this.animationView = animationView;
        this.frContainer = frContainer;
        this.ivFlash = ivFlash;
        this.ivFlip = ivFlip;
        this.ivLock = ivLock;
        this.ivSettings = ivSettings;
        this.ivTaskSketch = ivTaskSketch;
        this.ivSticker = ivSticker;
        this.ivTakePhoto = ivTakePhoto;
        this.llOpacity = llOpacity;
        this.llRecord = llRecord;
        this.ivGallery = ivGallery;
        this.previewView = previewView;
        this.rlBanner = rlBanner;
        this.rlTipFlash = rlTipFlash;
        this.rlTipFlip = rlTipFlip;
        this.rlTipLock = rlTipLock;
        this.rlTipOpacity = rlTipOpacity;
        this.rlTipRecord = rlTipRecord;
        this.llOptions = llOptions;
        this.rlTipTakePhoto = rlTipTakePhoto;
        this.shimmer = shimmer;
        this.sticker = sticker;
        this.vOverlay = vOverlay;
        this.vFlash = vFlash;
        this.vFlip = vFlip;
        this.vLock = vLock;
        this.vOpacity = vOpacity;
        this.vRecord = vRecord;
        this.vSticker = vSticker;
        this.vTakePhoto = vTakePhoto;
    }
}
