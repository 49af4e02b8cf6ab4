package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ar.privivik.anime.drawsketch.picture.paper.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import app.util.ViewFinder;

/**
 * Holder for the native ad placeholder. It keeps only the root ShimmerFrameLayout and does not
 * extend ViewDataBinding.
 */
public final class NativeAdLoadingBinding {
    public NativeAdLoadingBinding(ShimmerFrameLayout shimmerFrameLayout) {
        this.rootLayout = shimmerFrameLayout;
    }

    /**
     * Checks seven required ad children in a fixed order and stops at the first one missing. The
     * root must be a ShimmerFrameLayout, or the cast throws ClassCastException.
     */
    public static NativeAdLoadingBinding bind(View root) {
        int i = R.id.ad_advertiser;
        // i always holds the id being checked, so the exception below names the first view that
        // was not found.
        TextView textView = (TextView) ViewFinder.findChildViewById(i, root);
        if (textView != null) {
            i = R.id.ad_app_icon;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, root);
            if (imageView != null) {
                i = R.id.ad_body;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, root);
                if (textView2 != null) {
                    i = R.id.ad_call_to_action;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(i, root);
                    if (appCompatButton != null) {
                        i = R.id.ad_headline;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(i, root);
                        if (textView3 != null) {
                            i = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewFinder.findChildViewById(i, root);
                            if (mediaView != null) {
                                i = R.id.ad_unit_content;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(i, root);
                                if (relativeLayout != null) {
                                    // The children found are not kept. Only the root is stored.
                                    return new NativeAdLoadingBinding((ShimmerFrameLayout) root, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports a missing view as a NullPointerException. The message ends with the resource
        // name of i, so a missing headline names ad_headline.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Same seven checks and exception as bind. The only difference is the int passed to the
     * constructor.
     */
    public static NativeAdLoadingBinding bindAlternate(View root) {
        int i = R.id.ad_advertiser;
        TextView textView = (TextView) ViewFinder.findChildViewById(i, root);
        if (textView != null) {
            i = R.id.ad_app_icon;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, root);
            if (imageView != null) {
                i = R.id.ad_body;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, root);
                if (textView2 != null) {
                    i = R.id.ad_call_to_action;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(i, root);
                    if (appCompatButton != null) {
                        i = R.id.ad_headline;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(i, root);
                        if (textView3 != null) {
                            i = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewFinder.findChildViewById(i, root);
                            if (mediaView != null) {
                                i = R.id.ad_unit_content;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(i, root);
                                if (relativeLayout != null) {
                                    return new NativeAdLoadingBinding((ShimmerFrameLayout) root, 1);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Same checks as bind, but nothing is returned. It either throws or returns after the root
     * cast succeeds.
     */
    public static void validate(View rootView) {
        int i = R.id.ad_advertiser;
        TextView textView = (TextView) ViewFinder.findChildViewById(i, rootView);
        if (textView != null) {
            i = R.id.ad_app_icon;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, rootView);
            if (imageView != null) {
                i = R.id.ad_body;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, rootView);
                if (textView2 != null) {
                    i = R.id.ad_call_to_action;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(i, rootView);
                    if (appCompatButton != null) {
                        i = R.id.ad_headline;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(i, rootView);
                        if (textView3 != null) {
                            i = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewFinder.findChildViewById(i, rootView);
                            if (mediaView != null) {
                                i = R.id.ad_unit_content;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(i, rootView);
                                if (relativeLayout != null) {
                                    // The cast still checks the type. A root that is not a
                                    // ShimmerFrameLayout throws ClassCastException.
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates native_top_loading with no parent, so the view is not attached. It checks nine
     * children, two more than bind (ll and tv).
     */
    public static NativeAdLoadingBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.native_top_loading, null, false);
        int i = R.id.ad_advertiser;
        TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
        if (textView != null) {
            i = R.id.ad_app_icon;
            // Types differ from bind here. The app icon is read as AppCompatImageView and the call
            // to action as TextView, so those casts must hold for this layout.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(i, inflate);
            if (appCompatImageView != null) {
                i = R.id.ad_body;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                if (textView2 != null) {
                    i = R.id.ad_call_to_action;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                    if (textView3 != null) {
                        i = R.id.ad_headline;
                        TextView textView4 = (TextView) ViewFinder.findChildViewById(i, inflate);
                        if (textView4 != null) {
                            i = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewFinder.findChildViewById(i, inflate);
                            if (mediaView != null) {
                                i = R.id.ad_unit_content;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                                if (relativeLayout != null) {
                                    i = R.id.ll;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                    if (linearLayout != null) {
                                        i = R.id.tv;
                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                        if (textView5 != null) {
                                            return new NativeAdLoadingBinding((ShimmerFrameLayout) inflate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing id, as in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * bind passes 0 and bindAlternate passes 1. Either way, only rootLayout is set.
     */
    public NativeAdLoadingBinding(ShimmerFrameLayout shimmerFrameLayout, int variant) {
        this.rootLayout = shimmerFrameLayout;
    }

    public final ShimmerFrameLayout rootLayout;

    /** rootLayout under the name the screens read. */
    public ShimmerFrameLayout getRoot() {
        return rootLayout;
    }
}
