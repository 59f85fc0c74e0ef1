/*
 * Maps this module's layout resources to their data binding classes for the Android data binding
 * framework. A static table gives each of 39 layout ids a small index from 1 to 39. getDataBinder
 * looks that index up, checks the root view's tag against the string "layout/<name>_0" expected
 * for that layout, and builds the matching binding. getLayoutId goes the other way, from a tag to
 * a layout id, by looking up fields of R.layout by reflection and then checking the result against
 * the same table. collectDependencies also hands the framework the base adapters mapper, so the
 * framework can consult that mapper too.
 */
package com.tools.edge.lighting.ledlight;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityLanguageBinding;
import databinding.ActivityMainBinding;
import databinding.ActivityOnboardingBinding;
import databinding.ActivityPermissionBinding;
import databinding.ActivityPreviewBinding;
import databinding.ActivitySelectHobbyBinding;
import databinding.ActivitySettingBinding;
import databinding.ActivitySplashBinding;
import databinding.AdsShimmerNativeHomeNewBinding;
import databinding.AdsShimmerNativeLargeBinding;
import databinding.AdsShimmerNativePermissionBinding;
import databinding.AdsShimmerNativeSmallHaveMediaBinding;
import databinding.AdsShimmerNativeSmallNewBinding;
import databinding.DialogAccessPermissionDisplayOverBinding;
import databinding.DialogApplyWallpaperBinding;
import databinding.DialogDenyPermissionBinding;
import databinding.DialogExitAppBinding;
import databinding.DialogNoNetworkBinding;
import databinding.DialogRateAppBinding;
import databinding.DialogRatingAppBinding;
import databinding.FragmentEdgeBinding;
import databinding.FragmentLiveWallpaperBinding;
import databinding.Item1ColorBinding;
import databinding.Item2ColorBinding;
import databinding.Item3ColorBinding;
import databinding.Item4ColorBinding;
import databinding.ItemColorBinding;
import databinding.ItemHobbyBinding;
import databinding.ItemIconEdgeBinding;
import databinding.ItemIconWallpaperBinding;
import databinding.ItemLanguageBinding;
import databinding.ItemLiveWallpaperBinding;
import databinding.ItemOnBoardingBinding;
import databinding.PopupMenuFileBinding;
import databinding.ShimmerAdsSmallBinding;
import databinding.ShimmerNativeLanguageBinding;
import databinding.ViewPickBgrBinding;
import databinding.ViewPickColorBinding;
import databinding.ViewPickIconBinding;

/**
 * There are no instance fields, and every method is final and reads only the static table, so an
 * instance holds no state of its own and one can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used in getDataBinder.
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 39 matches the number of entries put below, so filling the table
        // never has to grow the backing arrays.
        SparseIntArray sparseIntArray = new SparseIntArray(39);
        layoutIds = sparseIntArray;
        // Indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold. That
        // makes 0 mean "not one of our layouts" in getDataBinder, the View[] overload and
        // getLayoutId. Each index put here must have a case of the same number in the switch of
        // getDataBinder. Adding a layout therefore takes a put, an import and a case, or its views
        // will quietly get a null binding from the default branch.
        sparseIntArray.put(R.layout.activity_language, 1);
        sparseIntArray.put(R.layout.activity_main, 2);
        sparseIntArray.put(R.layout.activity_onboarding, 3);
        sparseIntArray.put(R.layout.activity_permission, 4);
        sparseIntArray.put(R.layout.activity_preview, 5);
        sparseIntArray.put(R.layout.activity_select_hobby, 6);
        sparseIntArray.put(R.layout.activity_setting, 7);
        sparseIntArray.put(R.layout.activity_splash, 8);
        sparseIntArray.put(R.layout.ads_shimmer_native_home_new, 9);
        sparseIntArray.put(R.layout.ads_shimmer_native_large, 10);
        sparseIntArray.put(R.layout.ads_shimmer_native_permission, 11);
        sparseIntArray.put(R.layout.ads_shimmer_native_small_have_media, 12);
        sparseIntArray.put(R.layout.ads_shimmer_native_small_new, 13);
        sparseIntArray.put(R.layout.dialog_access_permission_display_over, 14);
        sparseIntArray.put(R.layout.dialog_apply_wallpaper, 15);
        sparseIntArray.put(R.layout.dialog_deny_permission, 16);
        sparseIntArray.put(R.layout.dialog_exit_app, 17);
        sparseIntArray.put(R.layout.dialog_no_network, 18);
        sparseIntArray.put(R.layout.dialog_rate_app, 19);
        sparseIntArray.put(R.layout.dialog_rating_app, 20);
        sparseIntArray.put(R.layout.fragment_edge, 21);
        sparseIntArray.put(R.layout.fragment_live_wallpaper, 22);
        sparseIntArray.put(R.layout.item_1_color, 23);
        sparseIntArray.put(R.layout.item_2_color, 24);
        sparseIntArray.put(R.layout.item_3_color, 25);
        sparseIntArray.put(R.layout.item_4_color, 26);
        sparseIntArray.put(R.layout.item_color, 27);
        sparseIntArray.put(R.layout.item_hobby, 28);
        sparseIntArray.put(R.layout.item_icon_edge, 29);
        sparseIntArray.put(R.layout.item_icon_wallpaper, 30);
        sparseIntArray.put(R.layout.item_language, 31);
        sparseIntArray.put(R.layout.item_live_wallpaper, 32);
        sparseIntArray.put(R.layout.item_on_boarding, 33);
        sparseIntArray.put(R.layout.popup_menu_file, 34);
        sparseIntArray.put(R.layout.shimmer_ads_small, 35);
        sparseIntArray.put(R.layout.shimmer_native_language, 36);
        sparseIntArray.put(R.layout.view_pick_bgr, 37);
        sparseIntArray.put(R.layout.view_pick_color, 38);
        // The last index, 39, is also the highest case in the switch. A new entry would take 40
        // and needs a matching case 40 there.
        sparseIntArray.put(R.layout.view_pick_icon, 39);
    }

    /**
     * The data binding framework calls this to learn which other mappers to combine with this one.
     * The list it returns has one element, the mapper from the androidx base adapters library.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity is 1 because exactly one dependency is added.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Resolves a single root view to its binding in two steps: first the layout id is turned into
     * an index through layoutIds, then the view's tag must equal the exact string for that layout.
     * For example, R.layout.activity_main yields index 2, so the tag must be
     * "layout/activity_main_0", and then an ActivityMainBinding is built over the view with the
     * given component.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that is not in the table comes back as 0, the default of SparseIntArray.
        int mappedId = layoutIds.get(layoutId);
        // The check returns null before the tag is read, so a layout from outside this table never
        // causes the "must have a tag" error. The framework can then try the mapper from
        // collectDependencies instead.
        if (mappedId <= 0) {
            return null;
        }
        // The tag is read only for layouts that are in the table. A null tag on such a view is
        // treated as an error, not as a miss.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case compares the tag and either builds one binding class or throws. No case falls
        // through, because each one ends in a return or a throw.
        switch (mappedId) {
            case 1:
                // equals is called on the string literal, not on the tag. The tag is an Object and
                // may be of any type: a tag that is not a String just fails the comparison, with
                // no cast or ClassCastException.
                if ("layout/activity_language_0".equals(tag)) {
                    return new ActivityLanguageBinding(bindingComponent, view);
                }
                // The message names the layout and prints the tag that arrived, using its
                // toString. This tells apart a view inflated from another layout from one whose
                // tag was changed after inflation.
                throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new ActivityOnboardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_permission_0".equals(tag)) {
                    return new ActivityPermissionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_preview_0".equals(tag)) {
                    return new ActivityPreviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_select_hobby_0".equals(tag)) {
                    return new ActivitySelectHobbyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_hobby is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            // Cases 9 to 13 cover the ads shimmer layouts. They follow the same pattern of an
            // exact tag and one constructor as the activity cases above.
            case 9:
                if ("layout/ads_shimmer_native_home_new_0".equals(tag)) {
                    return new AdsShimmerNativeHomeNewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ads_shimmer_native_home_new is invalid. Received: " + tag);
            case 10:
                if ("layout/ads_shimmer_native_large_0".equals(tag)) {
                    return new AdsShimmerNativeLargeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ads_shimmer_native_large is invalid. Received: " + tag);
            case 11:
                if ("layout/ads_shimmer_native_permission_0".equals(tag)) {
                    return new AdsShimmerNativePermissionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ads_shimmer_native_permission is invalid. Received: " + tag);
            case 12:
                if ("layout/ads_shimmer_native_small_have_media_0".equals(tag)) {
                    return new AdsShimmerNativeSmallHaveMediaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ads_shimmer_native_small_have_media is invalid. Received: " + tag);
            case 13:
                if ("layout/ads_shimmer_native_small_new_0".equals(tag)) {
                    return new AdsShimmerNativeSmallNewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ads_shimmer_native_small_new is invalid. Received: " + tag);
            case 14:
                if ("layout/dialog_access_permission_display_over_0".equals(tag)) {
                    return new DialogAccessPermissionDisplayOverBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_access_permission_display_over is invalid. Received: " + tag);
            case 15:
                if ("layout/dialog_apply_wallpaper_0".equals(tag)) {
                    return new DialogApplyWallpaperBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_apply_wallpaper is invalid. Received: " + tag);
            case 16:
                if ("layout/dialog_deny_permission_0".equals(tag)) {
                    return new DialogDenyPermissionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_deny_permission is invalid. Received: " + tag);
            case 17:
                if ("layout/dialog_exit_app_0".equals(tag)) {
                    return new DialogExitAppBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
            case 18:
                if ("layout/dialog_no_network_0".equals(tag)) {
                    return new DialogNoNetworkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_no_network is invalid. Received: " + tag);
            case 19:
                if ("layout/dialog_rate_app_0".equals(tag)) {
                    return new DialogRateAppBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
            case 20:
                if ("layout/dialog_rating_app_0".equals(tag)) {
                    return new DialogRatingAppBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rating_app is invalid. Received: " + tag);
            case 21:
                if ("layout/fragment_edge_0".equals(tag)) {
                    return new FragmentEdgeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edge is invalid. Received: " + tag);
            case 22:
                if ("layout/fragment_live_wallpaper_0".equals(tag)) {
                    return new FragmentLiveWallpaperBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_wallpaper is invalid. Received: " + tag);
            // The four numbered color items each have their own case and binding class, separate
            // from item_color in case 27. Their tags differ only by the digit, so for example
            // "layout/item_2_color_0" matches case 24 only.
            case 23:
                if ("layout/item_1_color_0".equals(tag)) {
                    return new Item1ColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_1_color is invalid. Received: " + tag);
            case 24:
                if ("layout/item_2_color_0".equals(tag)) {
                    return new Item2ColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_2_color is invalid. Received: " + tag);
            case 25:
                if ("layout/item_3_color_0".equals(tag)) {
                    return new Item3ColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_3_color is invalid. Received: " + tag);
            case 26:
                if ("layout/item_4_color_0".equals(tag)) {
                    return new Item4ColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_4_color is invalid. Received: " + tag);
            case 27:
                if ("layout/item_color_0".equals(tag)) {
                    return new ItemColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
            case 28:
                if ("layout/item_hobby_0".equals(tag)) {
                    return new ItemHobbyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hobby is invalid. Received: " + tag);
            case 29:
                if ("layout/item_icon_edge_0".equals(tag)) {
                    return new ItemIconEdgeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_icon_edge is invalid. Received: " + tag);
            case 30:
                if ("layout/item_icon_wallpaper_0".equals(tag)) {
                    return new ItemIconWallpaperBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_icon_wallpaper is invalid. Received: " + tag);
            case 31:
                if ("layout/item_language_0".equals(tag)) {
                    return new ItemLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
            case 32:
                if ("layout/item_live_wallpaper_0".equals(tag)) {
                    return new ItemLiveWallpaperBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_live_wallpaper is invalid. Received: " + tag);
            case 33:
                if ("layout/item_on_boarding_0".equals(tag)) {
                    return new ItemOnBoardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_on_boarding is invalid. Received: " + tag);
            case 34:
                if ("layout/popup_menu_file_0".equals(tag)) {
                    return new PopupMenuFileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popup_menu_file is invalid. Received: " + tag);
            case 35:
                if ("layout/shimmer_ads_small_0".equals(tag)) {
                    return new ShimmerAdsSmallBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_ads_small is invalid. Received: " + tag);
            case 36:
                if ("layout/shimmer_native_language_0".equals(tag)) {
                    return new ShimmerNativeLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_native_language is invalid. Received: " + tag);
            case 37:
                if ("layout/view_pick_bgr_0".equals(tag)) {
                    return new ViewPickBgrBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_pick_bgr is invalid. Received: " + tag);
            case 38:
                if ("layout/view_pick_color_0".equals(tag)) {
                    return new ViewPickColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_pick_color is invalid. Received: " + tag);
            case 39:
                if ("layout/view_pick_icon_0".equals(tag)) {
                    return new ViewPickIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_pick_icon is invalid. Received: " + tag);
            // This branch is reached only if the table holds an index with no case here. With
            // indices 1 to 39 and cases 1 to 39 it is not reached today.
            default:
                return null;
        }
    }

    /**
     * This overload is for a layout whose binding spans several root views. It returns null when
     * the array is empty or the layout is not in the table, which checks the array length before
     * any element is read.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked. A non-null tag gives null, since no case here
        // builds a binding from several views, while a null tag throws the same error as the
        // single-view overload.
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Turns a root tag such as "layout/dialog_exit_app_0" back into its layout id, or 0 when the tag
     * names none of the layouts in the table.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        // The prefix "layout/" ends in '/' and the suffix "_0" begins with '_', so they cannot
        // overlap. Any tag that passes this check is at least 9 characters long, and the substring
        // bounds below are always valid.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // The 7 characters of "layout/" and the 2 characters of "_0" are cut off, and what is
            // left is looked up as a static field of R.layout. For example,
            // "layout/dialog_exit_app_0" becomes "dialog_exit_app", and getInt(null) reads the
            // value of R.layout.dialog_exit_app.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // Reflection may find an R.layout field for a layout that is not in this table. Such a
            // layout still gives 0, so this method agrees with getDataBinder on which layouts
            // belong here.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A name with no matching field throws NoSuchFieldException, which is a
            // ReflectiveOperationException. It is mapped to 0 like any other unknown tag, instead
            // of being passed on to the caller.
            return 0;
        }
    }

    /**
     * No layout declares a binding variable, so the only id is BR._all (0).
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // Every id other than 0 gives null.
        return localId == 0 ? "_all" : null;
    }
}
