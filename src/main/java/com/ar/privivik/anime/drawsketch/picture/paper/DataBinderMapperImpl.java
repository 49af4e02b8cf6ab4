/*
 * Turns a layout resource id plus an inflated root view into the app's data binding object, for
 * the androidx data binding runtime. A static table, filled once when the class loads, maps each
 * R.layout id to a private code from 1 to 57. getDataBinder looks the id up, switches on the code,
 * checks that the root view's tag is the exact "layout/<name>_0" string for that layout, and
 * builds the matching binding around the view. Ids missing from the table give null, a known
 * layout with an untagged root throws RuntimeException, and a wrong tag throws
 * IllegalArgumentException. getLayoutId and convertBrIdToString work in the other direction,
 * resolving names by reflection over R.layout and BR, and collectDependencies returns the
 * library's base adapters mapper.
 */
package com.ar.privivik.anime.drawsketch.picture.paper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.Outlines;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.binding.TextItemBinding;
import app.binding.ItemDrawParentBindingImpl;
import app.binding.ActivityDrawingBinding;
import app.binding.PreviewControlsBinding;
import app.binding.LanguageItemBindingImpl;
import app.binding.ListScreenBindingImpl;
import app.binding.CardBindingImpl;
import app.binding.SettingBinding;
import app.binding.ActivityCameraBinding;
import app.binding.ActivityPermissionBinding;
import app.binding.ItemGalleryBinding;
import app.binding.ItemGalleryCreativeSketchBinding;
import app.binding.FavoriteBinding;
import app.binding.CardItemBinding;
import app.binding.HomeBinding;
import app.binding.InstructionBinding;
import app.binding.LanguageScreenBinding;
import app.binding.LoadingStateBinding;
import app.binding.LoadingRecyclerBinding;
import app.binding.HomeScreenBinding;
import app.binding.FrameBinding;
import app.binding.ItemAdsChildBinding;
import app.binding.PhotoItemBinding;
import app.binding.ItemBooth2colBinding;
import app.binding.ItemDrawChildBindingImpl;
import app.binding.ShimmerBinding;
import app.binding.SampleItemBinding;
import app.binding.EmptyFrameBinding;
import app.binding.IconBinding;
import app.binding.SwitchItemBinding;
import app.binding.AssetImageItemBinding;
import app.binding.UriImageItemBinding;
import app.binding.ImageItemBinding;
import app.binding.GuidelineBinding;
import app.binding.TitleItemBinding;
import app.binding.ItemTextBinding;
import app.binding.IconTextBinding;
import app.binding.ActivityOnboardingBindingImpl;
import app.binding.RateDialogBinding;
import app.binding.MarketBinding;
import app.binding.RecyclerNativeBinding;
import app.binding.OnboardingBinding;
import app.binding.PermissionBinding;
import app.binding.ViewResultBinding;
import app.binding.WidgetBinding;
import app.binding.DialogBackBinding;
import app.binding.YesNoBinding;
import app.binding.DialogLoadingBinding;
import app.binding.DialogBindingImpl;
import app.binding.DialogTutorialUseBinding;
import app.binding.UpdateBinding;
import app.binding.WebBrowserBinding;
import app.binding.FragmentDrawBindingImpl;
import app.binding.SplashBinding;
import app.binding.ActivityTextBinding;
import app.binding.TraceSeekBinding;
import app.binding.GalleryBinding;

/**
 * collectDependencies and both getDataBinder forms are final, so a subclass can change only
 * getLayoutId and convertBrIdToString. The only state is the static lookup table, so every
 * instance behaves the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These codes are only keys for the switch in getDataBinder. They must stay positive and distinct, and
     * each must appear once in the static table and once as a case. A code of 0 would look the
     * same as a missing entry and could never be matched. Two layouts sharing a code would both
     * reach the same case and fail its tag check. To add a layout, give it the next code (58), add
     * a put line, and add a matching case.
     */
    private static final int LAYOUT_ACTIVITYBOOTH = 1;

    private static final int LAYOUT_ACTIVITYCAMERA = 2;

    private static final int LAYOUT_ACTIVITYDRAWING = 3;

    /**
     * Its case builds TraceSeekBinding, not a class named after activity_drawing_trace. To find a
     * layout's binding class, read its case; the layout name won't lead you there.
     */
    private static final int LAYOUT_ACTIVITYDRAWINGTRACE = 4;

    private static final int LAYOUT_ACTIVITYFAVORITE = 5;

    private static final int LAYOUT_ACTIVITYGALLERY = 6;

    private static final int LAYOUT_ACTIVITYHOME = 7;

    private static final int LAYOUT_ACTIVITYINSTRUCTIONS = 8;

    private static final int LAYOUT_ACTIVITYLANGUAGE = 9;

    private static final int LAYOUT_ACTIVITYMARKET = 10;

    /**
     * Its case builds RecyclerNativeBinding. The pairing is set only by the switch, and the tag
     * check in that case must still name activity_my_creation.
     */
    private static final int LAYOUT_ACTIVITYMYCREATION = 11;

    private static final int LAYOUT_ACTIVITYONBOARDING = 12;

    private static final int LAYOUT_ACTIVITYPERMISSION = 13;

    private static final int LAYOUT_ACTIVITYPREVIEW = 14;

    private static final int LAYOUT_ACTIVITYSETTING = 15;

    private static final int LAYOUT_ACTIVITYSINGLEPERMISSION = 16;

    private static final int LAYOUT_ACTIVITYSPLASH = 17;

    private static final int LAYOUT_ACTIVITYTEXT = 18;

    private static final int LAYOUT_ACTIVITYTUTORIAL = 19;

    private static final int LAYOUT_ACTIVITYVIEWRESULTBROWSER = 20;

    private static final int LAYOUT_ACTIVITYWIDGET = 21;

    private static final int LAYOUT_DIALOGBACK = 22;

    /**
     * Its case builds YesNoBinding for dialog_delete_video. Renaming either the code or the layout
     * means editing the put line and the case together.
     */
    private static final int LAYOUT_DIALOGDELETEVIDEO = 23;

    private static final int LAYOUT_DIALOGLOADING = 24;

    private static final int LAYOUT_DIALOGRATING = 25;

    private static final int LAYOUT_DIALOGSAVEFILE = 26;

    private static final int LAYOUT_DIALOGSELECTIMAGE = 27;

    private static final int LAYOUT_DIALOGTUTORIALUSE = 28;

    private static final int LAYOUT_DIALOGUPDATEAPP = 29;

    private static final int LAYOUT_FRAGMENTBROWSER = 30;

    private static final int LAYOUT_FRAGMENTDRAW = 31;

    private static final int LAYOUT_FRAGMENTFAVORITE = 32;

    private static final int LAYOUT_FRAGMENTGALLERY = 33;

    /**
     * fragment_profile is bound as HomeScreenBinding, while activity_home (code 7) uses
     * HomeBinding. The two have separate codes and separate cases.
     */
    private static final int LAYOUT_FRAGMENTPROFILE = 34;

    private static final int LAYOUT_FRAGMENTRECENT = 35;

    private static final int LAYOUT_ITEMADSCHILD = 36;

    private static final int LAYOUT_ITEMBOOTH = 37;

    private static final int LAYOUT_ITEMBOOTH2COL = 38;

    private static final int LAYOUT_ITEMDRAWCHILD = 39;

    private static final int LAYOUT_ITEMDRAWPARENT = 40;

    private static final int LAYOUT_ITEMFAVORITE = 41;

    private static final int LAYOUT_ITEMGALLERY = 42;

    private static final int LAYOUT_ITEMGALLERYCREATIVESKETCH = 43;

    private static final int LAYOUT_ITEMHOME = 44;

    private static final int LAYOUT_ITEMLOADINGRECYCLER = 45;

    private static final int LAYOUT_ITEMMYCREATION = 46;

    private static final int LAYOUT_ITEMNODATA = 47;

    private static final int LAYOUT_ITEMONBOARDING = 48;

    private static final int LAYOUT_ITEMPERMISSION = 49;

    private static final int LAYOUT_ITEMSAMPLEGALLERY = 50;

    private static final int LAYOUT_ITEMSELECTGALLERY = 51;

    private static final int LAYOUT_ITEMTOOL = 52;

    private static final int LAYOUT_ITEMTUTORIAL = 53;

    private static final int LAYOUT_ITEMWRITETEXT = 54;

    /**
     * layout_item_bottom_home is bound as ItemTextBinding, while item_write_text (code 54) is
     * bound as TitleItemBinding.
     */
    private static final int LAYOUT_LAYOUTITEMBOTTOMHOME = 55;

    private static final int LAYOUT_LAYOUTITEMFAVORITE = 56;

    /**
     * This is the highest code in use. Because the codes run from 1 without gaps, it also equals
     * the number of put lines, and that is the table's initial capacity.
     */
    private static final int LAYOUT_LAYOUTITEMLANGUAGE = 57;

    /**
     * The initial capacity of 57 equals the number of put calls below, so filling the table never
     * has to grow it. SparseIntArray grows past its capacity, so a larger count still works. The
     * field is public and static and is filled once when the class loads. Code that puts into it
     * later changes how both getDataBinder forms treat that layout id.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

    static {
        // Keys are the app's R.layout ids and values are the codes above. SparseIntArray keeps its
        // keys sorted and finds them by binary search, so the order of these lines has no effect
        // on lookup. A repeated key would overwrite the earlier value and leave that code's case
        // unreachable. A layout without a line here is never bound by this class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booth, LAYOUT_ACTIVITYBOOTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawing, LAYOUT_ACTIVITYDRAWING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawing_trace, LAYOUT_ACTIVITYDRAWINGTRACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instructions, LAYOUT_ACTIVITYINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market, LAYOUT_ACTIVITYMARKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_creation, LAYOUT_ACTIVITYMYCREATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_permission, LAYOUT_ACTIVITYSINGLEPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text, LAYOUT_ACTIVITYTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_result_browser, LAYOUT_ACTIVITYVIEWRESULTBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget, LAYOUT_ACTIVITYWIDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back, LAYOUT_DIALOGBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_video, LAYOUT_DIALOGDELETEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_file, LAYOUT_DIALOGSAVEFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_image, LAYOUT_DIALOGSELECTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tutorial_use, LAYOUT_DIALOGTUTORIALUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw, LAYOUT_FRAGMENTDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads_child, LAYOUT_ITEMADSCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booth, LAYOUT_ITEMBOOTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booth_2col, LAYOUT_ITEMBOOTH2COL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_child, LAYOUT_ITEMDRAWCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_parent, LAYOUT_ITEMDRAWPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_creative_sketch, LAYOUT_ITEMGALLERYCREATIVESKETCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_recycler, LAYOUT_ITEMLOADINGRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_creation, LAYOUT_ITEMMYCREATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_data, LAYOUT_ITEMNODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding, LAYOUT_ITEMONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sample_gallery, LAYOUT_ITEMSAMPLEGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_gallery, LAYOUT_ITEMSELECTGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool, LAYOUT_ITEMTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial, LAYOUT_ITEMTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_text, LAYOUT_ITEMWRITETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_bottom_home, LAYOUT_LAYOUTITEMBOTTOMHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_favorite, LAYOUT_LAYOUTITEMFAVORITE);
        // After this last entry the table holds 57 keys, one for each case in getDataBinder.
        // Nothing in this class writes to it again.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_language, LAYOUT_LAYOUTITEMLANGUAGE);
    }

    /**
     * Returns the one mapper this mapper depends on, the androidx library's base adapters mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list with capacity 1, matching the single add. A caller can
        // change the returned list without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh instance is created on every call; no mapper instance is cached here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binds a single inflated root. The result depends only on layoutId and the view's tag. An
     * unknown layoutId gives null, a known one with no tag throws RuntimeException, a tag other
     * than the expected string throws IllegalArgumentException, and a match returns a new binding
     * built from the view. For example, R.layout.activity_camera finds code 2, the tag
     * "layout/activity_camera_0" passes, and an ActivityCameraBinding is returned; the tag
     * "layout/activity_camera_1" reaches the throw instead.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold. Any layoutId outside the table,
        // including 0 itself, therefore comes back as 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Codes start at 1, so the > 0 test separates known layouts from the 0 that means missing.
        // A negative value, which only a later put into the public table could create, is treated
        // as missing too.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known. An untagged view of a layout outside
            // the table never throws here; it simply gets null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. A positive code with no case, which only a later put
            // into the public table could create, falls out of the switch to the final return
            // null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBOOTH: {
                    // The tag must match exactly, including case. equals is called on the literal,
                    // so a tag of another type, such as an Integer, fails the match and reaches
                    // the throw rather than raising ClassCastException. activity_booth is bound as
                    // ListScreenBindingImpl.
                    if("layout/activity_booth_0".equals(tag)) {
                        return new ListScreenBindingImpl(view);
                    }
                    // The message names the expected layout and passes the received tag to Outlines.join.
                    // A wrong tag is therefore reported with both the layout name and the value
                    // found, rather than as a generic failure.
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_booth is invalid. Received: ", tag));
                }
                // Every case ends in a return or a throw, so control never falls into the next
                // case even though there are no break statements.
                case  LAYOUT_ACTIVITYCAMERA: {
                    if("layout/activity_camera_0".equals(tag)) {
                        return new ActivityCameraBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_camera is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYDRAWING: {
                    if("layout/activity_drawing_0".equals(tag)) {
                        return new ActivityDrawingBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_drawing is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYDRAWINGTRACE: {
                    if("layout/activity_drawing_trace_0".equals(tag)) {
                        return new TraceSeekBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_drawing_trace is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYFAVORITE: {
                    if("layout/activity_favorite_0".equals(tag)) {
                        return new FavoriteBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_favorite is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYGALLERY: {
                    if("layout/activity_gallery_0".equals(tag)) {
                        return new GalleryBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_gallery is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYHOME: {
                    if("layout/activity_home_0".equals(tag)) {
                        return new HomeBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_home is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYINSTRUCTIONS: {
                    if("layout/activity_instructions_0".equals(tag)) {
                        return new InstructionBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_instructions is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYLANGUAGE: {
                    if("layout/activity_language_0".equals(tag)) {
                        return new LanguageScreenBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_language is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYMARKET: {
                    if("layout/activity_market_0".equals(tag)) {
                        return new MarketBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_market is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYMYCREATION: {
                    if("layout/activity_my_creation_0".equals(tag)) {
                        return new RecyclerNativeBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_my_creation is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if("layout/activity_onboarding_0".equals(tag)) {
                        return new ActivityOnboardingBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_onboarding is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYPERMISSION: {
                    if("layout/activity_permission_0".equals(tag)) {
                        return new ActivityPermissionBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_permission is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYPREVIEW: {
                    if("layout/activity_preview_0".equals(tag)) {
                        return new PreviewControlsBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_preview is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if("layout/activity_setting_0".equals(tag)) {
                        return new SettingBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_setting is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSINGLEPERMISSION: {
                    if("layout/activity_single_permission_0".equals(tag)) {
                        return new PermissionBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_single_permission is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_splash is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYTEXT: {
                    if("layout/activity_text_0".equals(tag)) {
                        return new ActivityTextBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_text is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYTUTORIAL: {
                    if("layout/activity_tutorial_0".equals(tag)) {
                        return new OnboardingBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_tutorial is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYVIEWRESULTBROWSER: {
                    if("layout/activity_view_result_browser_0".equals(tag)) {
                        return new ViewResultBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_view_result_browser is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYWIDGET: {
                    if("layout/activity_widget_0".equals(tag)) {
                        return new WidgetBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for activity_widget is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGBACK: {
                    if("layout/dialog_back_0".equals(tag)) {
                        return new DialogBackBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for dialog_back is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGDELETEVIDEO: {
                    if("layout/dialog_delete_video_0".equals(tag)) {
                        return new YesNoBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for dialog_delete_video is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGLOADING: {
                    if("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for dialog_loading is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGRATING: {
                    if("layout/dialog_rating_0".equals(tag)) {
                        return new RateDialogBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for dialog_rating is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGSAVEFILE: {
                    if("layout/dialog_save_file_0".equals(tag)) {
                        return new TextItemBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for dialog_save_file is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGSELECTIMAGE: {
                    if("layout/dialog_select_image_0".equals(tag)) {
                        return new DialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for dialog_select_image is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGTUTORIALUSE: {
                    if("layout/dialog_tutorial_use_0".equals(tag)) {
                        return new DialogTutorialUseBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for dialog_tutorial_use is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGUPDATEAPP: {
                    if("layout/dialog_update_app_0".equals(tag)) {
                        return new UpdateBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for dialog_update_app is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBROWSER: {
                    if("layout/fragment_browser_0".equals(tag)) {
                        return new WebBrowserBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for fragment_browser is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTDRAW: {
                    if("layout/fragment_draw_0".equals(tag)) {
                        return new FragmentDrawBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for fragment_draw is invalid. Received: ", tag));
                }
                // The favorite layouts go to four unrelated classes: activity_favorite to
                // FavoriteBinding, fragment_favorite to LoadingStateBinding here, item_favorite to
                // CardBindingImpl and layout_item_favorite to IconTextBinding.
                case  LAYOUT_FRAGMENTFAVORITE: {
                    if("layout/fragment_favorite_0".equals(tag)) {
                        return new LoadingStateBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for fragment_favorite is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTGALLERY: {
                    if("layout/fragment_gallery_0".equals(tag)) {
                        return new LoadingRecyclerBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for fragment_gallery is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if("layout/fragment_profile_0".equals(tag)) {
                        return new HomeScreenBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for fragment_profile is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTRECENT: {
                    if("layout/fragment_recent_0".equals(tag)) {
                        return new FrameBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for fragment_recent is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMADSCHILD: {
                    if("layout/item_ads_child_0".equals(tag)) {
                        return new ItemAdsChildBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_ads_child is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMBOOTH: {
                    if("layout/item_booth_0".equals(tag)) {
                        return new PhotoItemBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_booth is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMBOOTH2COL: {
                    if("layout/item_booth_2col_0".equals(tag)) {
                        return new ItemBooth2colBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_booth_2col is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMDRAWCHILD: {
                    if("layout/item_draw_child_0".equals(tag)) {
                        return new ItemDrawChildBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_draw_child is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMDRAWPARENT: {
                    if("layout/item_draw_parent_0".equals(tag)) {
                        return new ItemDrawParentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_draw_parent is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMFAVORITE: {
                    if("layout/item_favorite_0".equals(tag)) {
                        return new CardBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_favorite is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMGALLERY: {
                    if("layout/item_gallery_0".equals(tag)) {
                        return new ItemGalleryBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_gallery is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMGALLERYCREATIVESKETCH: {
                    if("layout/item_gallery_creative_sketch_0".equals(tag)) {
                        return new ItemGalleryCreativeSketchBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_gallery_creative_sketch is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMHOME: {
                    if("layout/item_home_0".equals(tag)) {
                        return new CardItemBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_home is invalid. Received: ", tag));
                }
                // item_loading_recycler is bound as ShimmerBinding, while LoadingRecyclerBinding
                // belongs to fragment_gallery (code 33).
                case  LAYOUT_ITEMLOADINGRECYCLER: {
                    if("layout/item_loading_recycler_0".equals(tag)) {
                        return new ShimmerBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_loading_recycler is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMMYCREATION: {
                    if("layout/item_my_creation_0".equals(tag)) {
                        return new SampleItemBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_my_creation is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMNODATA: {
                    if("layout/item_no_data_0".equals(tag)) {
                        return new EmptyFrameBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_no_data is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMONBOARDING: {
                    if("layout/item_onboarding_0".equals(tag)) {
                        return new IconBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_onboarding is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMPERMISSION: {
                    if("layout/item_permission_0".equals(tag)) {
                        return new SwitchItemBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_permission is invalid. Received: ", tag));
                }
                // The gallery item layouts each have their own class: item_sample_gallery uses
                // AssetImageItemBinding, item_select_gallery uses UriImageItemBinding and
                // item_gallery uses ItemGalleryBinding.
                case  LAYOUT_ITEMSAMPLEGALLERY: {
                    if("layout/item_sample_gallery_0".equals(tag)) {
                        return new AssetImageItemBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_sample_gallery is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMSELECTGALLERY: {
                    if("layout/item_select_gallery_0".equals(tag)) {
                        return new UriImageItemBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_select_gallery is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMTOOL: {
                    if("layout/item_tool_0".equals(tag)) {
                        return new ImageItemBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_tool is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMTUTORIAL: {
                    if("layout/item_tutorial_0".equals(tag)) {
                        return new GuidelineBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_tutorial is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMWRITETEXT: {
                    if("layout/item_write_text_0".equals(tag)) {
                        return new TitleItemBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for item_write_text is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMBOTTOMHOME: {
                    if("layout/layout_item_bottom_home_0".equals(tag)) {
                        return new ItemTextBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for layout_item_bottom_home is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMFAVORITE: {
                    if("layout/layout_item_favorite_0".equals(tag)) {
                        return new IconTextBinding(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for layout_item_favorite is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMLANGUAGE: {
                    if("layout/layout_item_language_0".equals(tag)) {
                        return new LanguageItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Outlines.join("The tag for layout_item_language is invalid. Received: ", tag));
                }
            }
        }
        // Reached when the layout is not in the table or its code has no case. Null, not an
        // exception, marks that this mapper has no binding for the id.
        return null;
    }

    /**
     * This form never builds a binding; every path that doesn't throw returns null. An empty array
     * skips the check. A null array throws NullPointerException at views.length. A two-root array
     * whose first root is tagged and whose second is not still returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only validates the first root's tag; no multi-root layout is bound here.
        if(views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            // This is the same message and exception type as the null-tag case of the single-root form, so both entry
            // points fail the same way when a root view of a known layout has no tag.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** A root tag reads "layout/<name>_0": the layout's id is R.layout.<name>. */
    @Override
    public int getLayoutId(String tag) {
        // Rejects null, tags without the "layout/" prefix, and tags whose last underscore is
        // missing (lastIndexOf gives -1) or sits at index 7, where the name would be empty.
        // "layout/" holds no underscore itself, so the smallest accepted position is 8, as in
        // "layout/a_0". 0 is the same not-found value the lookup table gives.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') <= 7) {
            return 0;
        }
        try {
            // The name is everything between the prefix and the last underscore, and the suffix
            // after that underscore is not checked. For "layout/activity_home_0" the last
            // underscore is at index 20, substring(7, 20) gives "activity_home", and getInt(null)
            // reads that static field of R.layout. "layout/activity_home_5" resolves to the same
            // id.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** The name of the BR field with this id. */
    @Override
    public String convertBrIdToString(int id) {
        try {
            // Scans every public field of BR, including inherited ones, and returns the name of
            // the first int field whose value equals id. getFields returns fields in no fixed
            // order, so if two fields hold the same value either name may come back. Fields
            // declared as Integer fail the int.class test and are skipped.
            for (Field field : BR.class.getFields()) {
                // getInt(null) reads the field as static, with no instance.
                if (field.getType() == int.class && field.getInt(null) == id) {
                    return field.getName();
                }
            }
        } catch (ReflectiveOperationException ignored) {
        }
        // Returns null when no int field matches or when reading a field failed. Because the catch
        // sits outside the loop, one access failure ends the whole scan, not just the check of
        // that field.
        return null;
    }
}
