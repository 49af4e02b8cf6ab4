/*
 * Inflates one of four native-ad layouts without a parent and checks, in a fixed order, that it
 * holds the nine child views the ad needs: advertiser, app icon, body, call to action, headline,
 * media, unit content, ll and tv. The first view found missing aborts with a NullPointerException
 * naming its resource. Otherwise the root, which must be a NativeAdView, and the unit-content
 * RelativeLayout are wrapped in a binding; the other seven views are looked up only to prove the
 * layout is complete.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ar.privivik.anime.drawsketch.picture.paper.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.view.ViewHelpers;

public final class NativeAdBinding {
   public final NativeAdView adView;
   /**
    * The only child view the binding keeps; it is the ad_unit_content RelativeLayout of the
    * inflated layout.
    */
   public final RelativeLayout adUnitContent;

   // layoutVariant identifies the inflated layout; it is not stored.
   public NativeAdBinding(NativeAdView adView, RelativeLayout adUnitContent, int layoutVariant) {
      // Both references are stored as given with no null check, so the completeness check lives
      // entirely in the factory methods.
      this.adView = adView;
      this.adUnitContent = adUnitContent;
   }

   /** The root, a NativeAdView. */
   public NativeAdView getRoot() {
      return adView;
   }

   /**
    * Inflates ads_native_bot with layoutVariant 0. A null parent with attachToRoot false returns
    * the layout's own root and leaves the root's layout_* attributes unapplied, so the parent it
    * is later added to decides its layout params.
    */
   public static NativeAdBinding inflateBot(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.ads_native_bot, null, false);
      // missingId always holds the id about to be looked up, so when a lookup returns null it
      // already names that view.
      int missingId = R.id.ad_advertiser;
      TextView advertiser = (TextView) ViewHelpers.findChildViewById(R.id.ad_advertiser, root);
      // Each nested check runs only after the previous view was found, so lookups stop at the
      // first gap.
      if (advertiser != null) {
         missingId = R.id.ad_app_icon;
         AppCompatImageView appIcon = (AppCompatImageView) ViewHelpers.findChildViewById(R.id.ad_app_icon, root);
         if (appIcon != null) {
            missingId = R.id.ad_body;
            TextView body = (TextView) ViewHelpers.findChildViewById(R.id.ad_body, root);
            if (body != null) {
               missingId = R.id.ad_call_to_action;
               TextView callToAction = (TextView) ViewHelpers.findChildViewById(R.id.ad_call_to_action, root);
               if (callToAction != null) {
                  missingId = R.id.ad_headline;
                  TextView headline = (TextView) ViewHelpers.findChildViewById(R.id.ad_headline, root);
                  if (headline != null) {
                     missingId = R.id.ad_media;
                     MediaView media = (MediaView) ViewHelpers.findChildViewById(R.id.ad_media, root);
                     if (media != null) {
                        missingId = R.id.ad_unit_content;
                        // unitContent is the one found child that is passed on to the binding.
                        RelativeLayout unitContent = (RelativeLayout) ViewHelpers.findChildViewById(R.id.ad_unit_content, root);
                        if (unitContent != null) {
                           missingId = R.id.ll;
                           LinearLayout container = (LinearLayout) ViewHelpers.findChildViewById(R.id.ll, root);
                           if (container != null) {
                              missingId = R.id.tv;
                              TextView label = (TextView) ViewHelpers.findChildViewById(R.id.tv, root);
                              if (label != null) {
                                 // The root cast throws ClassCastException if the layout's root is
                                 // not a NativeAdView, even after all nine children were found.
                                 return new NativeAdBinding((NativeAdView) root, unitContent, 0);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if ad_app_icon is absent, missingId was set to R.id.ad_app_icon just before that
      // lookup, so the message ends with that id's full name in package:id/entry form.
      String resourceName = root.getResources().getResourceName(missingId);
      // A binding is returned only when every check passes; any gap ends in this exception instead
      // of a null result.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Same nine checks in the same order as inflateBot, on ads_native_bot_horizontal_media_left,
    * with layoutVariant 1.
    */
   public static NativeAdBinding inflateBotHorizontalMediaLeft(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.ads_native_bot_horizontal_media_left, null, false);
      int missingId = R.id.ad_advertiser;
      // If ad_advertiser is absent, the first check fails and the error names ad_advertiser
      // without any other view being searched.
      TextView advertiser = (TextView) ViewHelpers.findChildViewById(R.id.ad_advertiser, root);
      if (advertiser != null) {
         missingId = R.id.ad_app_icon;
         AppCompatImageView appIcon = (AppCompatImageView) ViewHelpers.findChildViewById(R.id.ad_app_icon, root);
         if (appIcon != null) {
            missingId = R.id.ad_body;
            TextView body = (TextView) ViewHelpers.findChildViewById(R.id.ad_body, root);
            if (body != null) {
               missingId = R.id.ad_call_to_action;
               TextView callToAction = (TextView) ViewHelpers.findChildViewById(R.id.ad_call_to_action, root);
               if (callToAction != null) {
                  missingId = R.id.ad_headline;
                  TextView headline = (TextView) ViewHelpers.findChildViewById(R.id.ad_headline, root);
                  if (headline != null) {
                     missingId = R.id.ad_media;
                     MediaView media = (MediaView) ViewHelpers.findChildViewById(R.id.ad_media, root);
                     if (media != null) {
                        missingId = R.id.ad_unit_content;
                        RelativeLayout unitContent = (RelativeLayout) ViewHelpers.findChildViewById(R.id.ad_unit_content, root);
                        if (unitContent != null) {
                           missingId = R.id.ll;
                           LinearLayout container = (LinearLayout) ViewHelpers.findChildViewById(R.id.ll, root);
                           if (container != null) {
                              missingId = R.id.tv;
                              TextView label = (TextView) ViewHelpers.findChildViewById(R.id.tv, root);
                              if (label != null) {
                                 // Apart from its view tree, a binding from this method is
                                 // indistinguishable from one made by inflateBot.
                                 return new NativeAdBinding((NativeAdView) root, unitContent, 1);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates ads_native_bot_horizontal_media_left_full with layoutVariant 2 and applies the same
    * nine-view check in the same order.
    */
   public static NativeAdBinding inflateBotHorizontalMediaLeftFull(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.ads_native_bot_horizontal_media_left_full, null, false);
      int missingId = R.id.ad_advertiser;
      TextView advertiser = (TextView) ViewHelpers.findChildViewById(R.id.ad_advertiser, root);
      if (advertiser != null) {
         missingId = R.id.ad_app_icon;
         AppCompatImageView appIcon = (AppCompatImageView) ViewHelpers.findChildViewById(R.id.ad_app_icon, root);
         if (appIcon != null) {
            missingId = R.id.ad_body;
            TextView body = (TextView) ViewHelpers.findChildViewById(R.id.ad_body, root);
            if (body != null) {
               missingId = R.id.ad_call_to_action;
               TextView callToAction = (TextView) ViewHelpers.findChildViewById(R.id.ad_call_to_action, root);
               if (callToAction != null) {
                  missingId = R.id.ad_headline;
                  TextView headline = (TextView) ViewHelpers.findChildViewById(R.id.ad_headline, root);
                  if (headline != null) {
                     missingId = R.id.ad_media;
                     // Casts apply only to what the lookup returns, so an ad_media view of another
                     // class fails with ClassCastException rather than with the missing-view
                     // message.
                     MediaView media = (MediaView) ViewHelpers.findChildViewById(R.id.ad_media, root);
                     if (media != null) {
                        missingId = R.id.ad_unit_content;
                        RelativeLayout unitContent = (RelativeLayout) ViewHelpers.findChildViewById(R.id.ad_unit_content, root);
                        if (unitContent != null) {
                           missingId = R.id.ll;
                           LinearLayout container = (LinearLayout) ViewHelpers.findChildViewById(R.id.ll, root);
                           if (container != null) {
                              missingId = R.id.tv;
                              TextView label = (TextView) ViewHelpers.findChildViewById(R.id.tv, root);
                              if (label != null) {
                                 return new NativeAdBinding((NativeAdView) root, unitContent, 2);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates ads_native_top_new with layoutVariant 4; none of the four factories passes variant
    * 3.
    */
   public static NativeAdBinding inflateTopNew(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.ads_native_top_new, null, false);
      int missingId = R.id.ad_advertiser;
      TextView advertiser = (TextView) ViewHelpers.findChildViewById(R.id.ad_advertiser, root);
      if (advertiser != null) {
         missingId = R.id.ad_app_icon;
         AppCompatImageView appIcon = (AppCompatImageView) ViewHelpers.findChildViewById(R.id.ad_app_icon, root);
         if (appIcon != null) {
            missingId = R.id.ad_body;
            TextView body = (TextView) ViewHelpers.findChildViewById(R.id.ad_body, root);
            if (body != null) {
               missingId = R.id.ad_call_to_action;
               TextView callToAction = (TextView) ViewHelpers.findChildViewById(R.id.ad_call_to_action, root);
               if (callToAction != null) {
                  missingId = R.id.ad_headline;
                  TextView headline = (TextView) ViewHelpers.findChildViewById(R.id.ad_headline, root);
                  if (headline != null) {
                     missingId = R.id.ad_media;
                     MediaView media = (MediaView) ViewHelpers.findChildViewById(R.id.ad_media, root);
                     if (media != null) {
                        missingId = R.id.ad_unit_content;
                        RelativeLayout unitContent = (RelativeLayout) ViewHelpers.findChildViewById(R.id.ad_unit_content, root);
                        if (unitContent != null) {
                           missingId = R.id.ll;
                           LinearLayout container = (LinearLayout) ViewHelpers.findChildViewById(R.id.ll, root);
                           if (container != null) {
                              missingId = R.id.tv;
                              TextView label = (TextView) ViewHelpers.findChildViewById(R.id.tv, root);
                              if (label != null) {
                                 return new NativeAdBinding((NativeAdView) root, unitContent, 4);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed check in this method; the nine possible messages differ only in
      // the id name.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
