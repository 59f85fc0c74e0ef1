/*
 * Abstract holder for every view of the edge screen that code touches. The subclass locates each
 * view and passes it in, and this constructor only stores them in final fields. It does no
 * inflating or lookup of its own, so a field is null exactly when the subclass passed null. Five
 * fields are bindings of included layouts: two ad shimmer bindings and the colour, icon and
 * wallpaper picker bindings. Callers reach the nested views through those bindings rather than
 * through the root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Views of fragment_edge; FragmentEdgeBinding finds them. */
public abstract class SettingsBinding extends BaseBinding {
    public final LinearLayout layoutEdge;
    public final View lEdgeWallpaper;
    public final View lOverLay;
    public final View lOnComingCall;
    public final TextView tvEdge;
    public final TextView tvOverlay;
    public final TextView tvCall;
    public final ImageView icOverlay;
    public final ImageView icCall;
    public final FrameLayout frAds1;
    public final FrameLayout frAds2;
    public final AdsShimmerNativeSmallHaveMediaBinding shimmerAds1;
    public final AdsShimmerNativeSmallHaveMediaBinding shimmerAds2;
    public final ViewPickColorBinding layoutColor;
    public final ViewPickIconBinding layoutIcon;
    public final ViewPickBgrBinding layoutWallpaper;

    /**
     * Arguments follow the field order. Several neighbouring parameters share a type, such as
     * tvOverlay and tvCall. Passing them in swapped positions still compiles but binds each view
     * to the wrong field.
     */
    protected SettingsBinding(DataBindingComponent component, View root, LinearLayout layoutEdge,
            View lEdgeWallpaper, View lOverLay, View lOnComingCall, TextView tvEdge, TextView tvOverlay,
            TextView tvCall, ImageView icOverlay, ImageView icCall, FrameLayout frAds1, FrameLayout frAds2,
            AdsShimmerNativeSmallHaveMediaBinding shimmerAds1, AdsShimmerNativeSmallHaveMediaBinding shimmerAds2,
            ViewPickColorBinding layoutColor, ViewPickIconBinding layoutIcon, ViewPickBgrBinding layoutWallpaper) {
        super(component, root);
        this.layoutEdge = layoutEdge;
        this.lEdgeWallpaper = lEdgeWallpaper;
        this.lOverLay = lOverLay;
        this.lOnComingCall = lOnComingCall;
        this.tvEdge = tvEdge;
        this.tvOverlay = tvOverlay;
        this.tvCall = tvCall;
        this.icOverlay = icOverlay;
        this.icCall = icCall;
        this.frAds1 = frAds1;
        this.frAds2 = frAds2;
        this.shimmerAds1 = shimmerAds1;
        this.shimmerAds2 = shimmerAds2;
        this.layoutColor = layoutColor;
        this.layoutIcon = layoutIcon;
        this.layoutWallpaper = layoutWallpaper;
    }
}
