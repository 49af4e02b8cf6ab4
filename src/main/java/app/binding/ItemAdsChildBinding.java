/*
 * Binds a card item that holds a frame and, when the layout includes it, a native ad layout whose
 * children are checked by id during construction. The constructor maps four slots through
 * viewIdMap and clears their tags. It then either checks each ad child in a fixed order or throws
 * with the resource name of the missing id. Nothing is bound afterwards: executeBindings only
 * clears the flags, and setVariable accepts two ids without keeping the values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.draw.home.ChildViewHolder;
import entity.Category2;
import app.view.ViewHelpers;
import com.ar.privivik.anime.drawsketch.picture.paper.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * Binding for a card with a frame and an optional included ad layout. If the included layout is
 * present, every listed child must exist, or construction throws.
 */
public final class ItemAdsChildBinding extends FrameBindingBase {

    /**
     * Maps a view id to its slot in the bindings array: navtive_language goes to slot 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll replaces it with 4, and executeBindings resets it
     * to 0.
     */
    public long dirtyFlags = -1;

    // Views without binding expressions and their slots in the bindings array.
    static {
        viewIdMap.put(R.id.navtive_language, 3);
    }

    public ItemAdsChildBinding(@NonNull View rootView) {
        // The bindings array has four slots: 0 is the CardView root, 1 the frame, 2 the included
        // ad layout, and 3 the RelativeLayout placed through viewIdMap.
        this(rootView, mapBindings(null, rootView, 4, null, viewIdMap));
    }

    private ItemAdsChildBinding(View rootView, Object[] bindings) {
        // Slot 1 is the frame held by the superclass, so this.frame below is that same view.
        super((Object) null, rootView, (FrameLayout) bindings[1]);
        RelativeLayout layout = (RelativeLayout) bindings[3];
        this.frame.setTag(null);
        CardView cardView = (CardView) bindings[0];
        cardView.setTag(null);
        // Slot 2 may be null. In that case the child checks are skipped and construction goes
        // straight to the final setTag and invalidateAll().
        Object adUnitContent = bindings[2];
        if (adUnitContent != null) {
            View requiredView = (View) adUnitContent;
            // Every view of the included ad layout must be present.
            int id = R.id.ad_advertiser;
            // id is updated before each lookup, so on failure it holds the id that was not found.
            // Example: if ad_body is absent, the exception names R.id.ad_body.
            TextView adAdvertiser = (TextView) ViewHelpers.findChildViewById(id, requiredView);
            // Each lookup runs only if the one before it succeeded. The first missing child
            // decides the message, in the order ad_advertiser, ad_app_icon, ad_body,
            // ad_call_to_action, ad_headline, ad_media, ad_unit_content, ll, tv.
            if (adAdvertiser != null) {
                id = R.id.ad_app_icon;
                AppCompatImageView adAppIcon = (AppCompatImageView) ViewHelpers.findChildViewById(id, requiredView);
                if (adAppIcon != null) {
                    id = R.id.ad_body;
                    TextView adBody = (TextView) ViewHelpers.findChildViewById(id, requiredView);
                    if (adBody != null) {
                        id = R.id.ad_call_to_action;
                        TextView adCallToAction = (TextView) ViewHelpers.findChildViewById(id, requiredView);
                        if (adCallToAction != null) {
                            id = R.id.ad_headline;
                            TextView adHeadline = (TextView) ViewHelpers.findChildViewById(id, requiredView);
                            if (adHeadline != null) {
                                id = R.id.ad_media;
                                // A child found under this id but of another type throws
                                // ClassCastException at the cast, not the missing-view exception.
                                MediaView adMedia = (MediaView) ViewHelpers.findChildViewById(id, requiredView);
                                if (adMedia != null) {
                                    id = R.id.ad_unit_content;
                                    // The views found are kept only in locals, so this binding
                                    // keeps no field for any ad child; the checks only prove that
                                    // the children exist.
                                    RelativeLayout adUnitContentLayout = (RelativeLayout) ViewHelpers.findChildViewById(id, requiredView);
                                    if (adUnitContentLayout != null) {
                                        id = R.id.ll;
                                        LinearLayout linearLayout1 = (LinearLayout) ViewHelpers.findChildViewById(id, requiredView);
                                        if (linearLayout1 != null) {
                                            id = R.id.tv;
                                            TextView textView = (TextView) ViewHelpers.findChildViewById(id, requiredView);
                                            if (textView != null) {
                                                // The root of the included layout must be a
                                                // ShimmerFrameLayout. Any other type throws
                                                // ClassCastException here.
                                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) requiredView;
                                                // This path returns early, so it repeats the setTag
                                                // and invalidateAll() calls from the end of the constructor.
                                                // Both copies must stay in step.
                                                rootView.setTag(R.id.dataBinding, this);
                                                invalidateAll();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            String missingId = requiredView.getResources().getResourceName(id);
            // getResourceName returns the id in its full package:type/name form, which is appended
            // to the message.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached when slot 2 is null: the card is registered and invalidated without any ad
        // checks.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flags that invalidateAll set.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the only bit ever set here, so hasPendingBindings turns true only after
            // invalidateAll.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object param, int what) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    /**
     * Ids 4 and 2 return true without storing the value, but the casts still throw if the object
     * has another type. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        if (4 == localFieldId) {
            Category2 category = (Category2) object;
        } else {
            if (2 != localFieldId) {
                return false;
            }
            ChildViewHolder holder = (ChildViewHolder) object;
        }
        return true;
    }
}
