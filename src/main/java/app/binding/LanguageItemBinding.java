/*
 * Abstract binding for a language list item that keeps final references to its six views: a tap
 * animation, a circular avatar, a selected icon, the container and two text views. Subclasses
 * locate the views in the layout and pass them to the constructor. The constructor reserves zero
 * observable slots in ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LanguageItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final LottieAnimationView animationTap;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView selectedIcon;

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    public LanguageItemBinding(@NonNull Object bindingComponent, @NonNull View root, @NonNull LottieAnimationView animationTap, @NonNull CircleImageView avatarImage, @NonNull AppCompatImageView selectedIcon, @NonNull ConstraintLayout itemContainer, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText) {
        super(bindingComponent, root, 0);
        this.animationTap = animationTap;
        this.avatarImage = avatarImage;
        this.selectedIcon = selectedIcon;
        this.itemContainer = itemContainer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
