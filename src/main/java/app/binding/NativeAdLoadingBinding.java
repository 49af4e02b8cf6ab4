/*
 * Checks that a native ad placeholder layout contains its required child views and wraps its
 * ShimmerFrameLayout root. bind(), bindAlternate() and validate() check seven ids in the same
 * order on an existing view, while inflate() inflates the layout itself and checks nine. Each
 * method stops at the first view not found and throws a NullPointerException naming that id, so a
 * caller gets either a holder or an exception. The children are looked up but not kept; only the
 * root is stored, in rootLayout.
 */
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

import app.view.ViewHelpers;

/**
 * Holder for the native ad placeholder. It keeps only the root ShimmerFrameLayout and does not
 * extend ViewDataBinding.
 */
public final class NativeAdLoadingBinding {
    /**
     * Used by inflate(); stores the root and nothing else.
     */
    public NativeAdLoadingBinding(ShimmerFrameLayout shimmerFrameLayout) {
        this.rootLayout = shimmerFrameLayout;
    }

    /**
     * Checks an existing view tree rather than inflating one. root must itself be a
     * ShimmerFrameLayout: if every child is found but the root is another type, the final cast
     * throws ClassCastException instead.
     */
    public static NativeAdLoadingBinding bind(View root) {
        int id = R.id.ad_advertiser;
        // id always holds the id being checked, so the exception below names the first view that
        // was not found.
        TextView textView = (TextView) ViewHelpers.findChildViewById(id, root);
        // Each check is nested inside the previous one, so a lookup runs only after every earlier
        // view was found. If ad_body is missing, for example, ad_call_to_action and the later ids
        // are never looked up.
        if (textView != null) {
            id = R.id.ad_app_icon;
            ImageView imageView = (ImageView) ViewHelpers.findChildViewById(id, root);
            if (imageView != null) {
                id = R.id.ad_body;
                TextView textView2 = (TextView) ViewHelpers.findChildViewById(id, root);
                if (textView2 != null) {
                    id = R.id.ad_call_to_action;
                    // A view that exists under this id but has another class fails the cast with
                    // ClassCastException and never reaches the null check.
                    AppCompatButton appCompatButton = (AppCompatButton) ViewHelpers.findChildViewById(id, root);
                    if (appCompatButton != null) {
                        id = R.id.ad_headline;
                        TextView textView3 = (TextView) ViewHelpers.findChildViewById(id, root);
                        if (textView3 != null) {
                            id = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewHelpers.findChildViewById(id, root);
                            if (mediaView != null) {
                                id = R.id.ad_unit_content;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewHelpers.findChildViewById(id, root);
                                if (relativeLayout != null) {
                                    // Passes variant 0, and bindAlternate() passes 1. The
                                    // two-argument constructor does not store the variant, so for
                                    // the same root both methods return holders that differ in
                                    // nothing.
                                    return new NativeAdLoadingBinding((ShimmerFrameLayout) root, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports a missing view as a NullPointerException. The message ends with the resource
        // name of id, so a missing headline names ad_headline.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Runs the same seven checks as bind(), in the same order and with the same exceptions. It
     * differs only in the variant value it passes.
     */
    public static NativeAdLoadingBinding bindAlternate(View root) {
        int id = R.id.ad_advertiser;
        TextView textView = (TextView) ViewHelpers.findChildViewById(id, root);
        if (textView != null) {
            id = R.id.ad_app_icon;
            ImageView imageView = (ImageView) ViewHelpers.findChildViewById(id, root);
            if (imageView != null) {
                id = R.id.ad_body;
                TextView textView2 = (TextView) ViewHelpers.findChildViewById(id, root);
                if (textView2 != null) {
                    id = R.id.ad_call_to_action;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewHelpers.findChildViewById(id, root);
                    if (appCompatButton != null) {
                        id = R.id.ad_headline;
                        TextView textView3 = (TextView) ViewHelpers.findChildViewById(id, root);
                        if (textView3 != null) {
                            id = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewHelpers.findChildViewById(id, root);
                            if (mediaView != null) {
                                id = R.id.ad_unit_content;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewHelpers.findChildViewById(id, root);
                                if (relativeLayout != null) {
                                    return new NativeAdLoadingBinding((ShimmerFrameLayout) root, 1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same message as bind(): the resource name of the first id not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Performs bind()'s checks without building a holder; FavoriteBinding calls it on its nested
     * placeholder slot. It returns normally only when all seven views exist and the root casts to
     * ShimmerFrameLayout.
     */
    public static void validate(View rootView) {
        int id = R.id.ad_advertiser;
        TextView textView = (TextView) ViewHelpers.findChildViewById(id, rootView);
        if (textView != null) {
            id = R.id.ad_app_icon;
            ImageView imageView = (ImageView) ViewHelpers.findChildViewById(id, rootView);
            if (imageView != null) {
                id = R.id.ad_body;
                TextView textView2 = (TextView) ViewHelpers.findChildViewById(id, rootView);
                if (textView2 != null) {
                    id = R.id.ad_call_to_action;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewHelpers.findChildViewById(id, rootView);
                    if (appCompatButton != null) {
                        id = R.id.ad_headline;
                        TextView textView3 = (TextView) ViewHelpers.findChildViewById(id, rootView);
                        if (textView3 != null) {
                            id = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewHelpers.findChildViewById(id, rootView);
                            if (mediaView != null) {
                                id = R.id.ad_unit_content;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewHelpers.findChildViewById(id, rootView);
                                if (relativeLayout != null) {
                                    // The cast is the last check, and a root of another type
                                    // throws ClassCastException here.
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static NativeAdLoadingBinding inflate(LayoutInflater inflater) {
        // Inflates native_top_loading with no parent and attachToRoot false, so the caller must
        // add the returned root to a container itself. Without a parent, the XML layout parameters
        // of the layout's root are not applied.
        View inflate = inflater.inflate(R.layout.native_top_loading, null, false);
        int id = R.id.ad_advertiser;
        TextView textView = (TextView) ViewHelpers.findChildViewById(id, inflate);
        if (textView != null) {
            id = R.id.ad_app_icon;
            // Here the app icon is checked as AppCompatImageView and the call to action as
            // TextView, not as ImageView and AppCompatButton as in the other three methods.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewHelpers.findChildViewById(id, inflate);
            if (appCompatImageView != null) {
                id = R.id.ad_body;
                TextView textView2 = (TextView) ViewHelpers.findChildViewById(id, inflate);
                if (textView2 != null) {
                    id = R.id.ad_call_to_action;
                    TextView textView3 = (TextView) ViewHelpers.findChildViewById(id, inflate);
                    if (textView3 != null) {
                        id = R.id.ad_headline;
                        TextView textView4 = (TextView) ViewHelpers.findChildViewById(id, inflate);
                        if (textView4 != null) {
                            id = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewHelpers.findChildViewById(id, inflate);
                            if (mediaView != null) {
                                id = R.id.ad_unit_content;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewHelpers.findChildViewById(id, inflate);
                                if (relativeLayout != null) {
                                    // Only inflate() checks ll and tv; the methods that take an
                                    // existing view do not require them.
                                    id = R.id.ll;
                                    LinearLayout linearLayout = (LinearLayout) ViewHelpers.findChildViewById(id, inflate);
                                    if (linearLayout != null) {
                                        id = R.id.tv;
                                        TextView textView5 = (TextView) ViewHelpers.findChildViewById(id, inflate);
                                        if (textView5 != null) {
                                            // Reached only after all nine ids are found, and the
                                            // root must be a ShimmerFrameLayout or this cast
                                            // throws.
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
        // id names the first missing view. After ad_unit_content passes, that can be ll or tv.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * variant is accepted but not stored, so like the one-argument constructor the holder keeps
     * only the root.
     */
    public NativeAdLoadingBinding(ShimmerFrameLayout shimmerFrameLayout, int variant) {
        this.rootLayout = shimmerFrameLayout;
    }

    /**
     * The holder's only state; final and assigned once by either constructor.
     */
    public final ShimmerFrameLayout rootLayout;

    /** rootLayout under the name the screens read. */
    public ShimmerFrameLayout getRoot() {
        return rootLayout;
    }
}
