/*
 * Abstract binding for the video player screen. It keeps final references to the player view, the
 * seek bar, five image buttons, three text views and the root layout, plus the view model the
 * layout is bound to. The constructor only stores the views it is given; finding them in the
 * layout and reacting to the view model are left to a subclass. The 4 passed to ViewDataBinding
 * reserves four observable slots for that subclass to register fields in.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.player.PlayerViewModel;

public abstract class PlayerScreenBinding extends ViewDataBinding {

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final AppCompatImageView prevButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView favoriteButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * Not final and not set by the constructor, so it stays null until it is assigned after
     * construction.
     */
    public PlayerViewModel playerViewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field declaration order. Callers pass the root layout,
     * then the five buttons, the player, the seek bar and finally the three text views.
     */
    public PlayerScreenBinding(Object bindingComponent,
                               @NonNull View root, @NonNull ConstraintLayout rootLayout,
                               @NonNull AppCompatImageView closeButton,
                               @NonNull AppCompatImageView nextButton,
                               @NonNull AppCompatImageView prevButton,
                               @NonNull AppCompatImageView shareButton,
                               @NonNull AppCompatImageView favoriteButton,
                               @NonNull PlayerView playerView,
                               @NonNull SeekBar progressBar,
                               @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatTextView subtitleText,
                               @NonNull AppCompatTextView timeText) {
        super(bindingComponent, root, 4);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
}
