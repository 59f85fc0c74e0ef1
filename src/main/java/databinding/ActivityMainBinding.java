/*
 * Holds the views of activity_main that code reads, each found by id once when the binding is
 * built: the pager, the three tab labels, the container and the banner frame. An id absent from
 * the layout leaves its field null, since findViewById returns null when nothing matches.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of activity_main.
 */
public class ActivityMainBinding extends BaseBinding {
    public final FrameLayout container;
    public final ViewPager2 viewPager;
    public final TextView tabEdge;
    public final TextView tabWallpaper;
    public final TextView tabExtra;
    public final FrameLayout frBanner;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
        viewPager = root.findViewById(R.id.view_pager);
        tabEdge = root.findViewById(R.id.tab_edge);
        tabWallpaper = root.findViewById(R.id.tab_wallpaper);
        tabExtra = root.findViewById(R.id.tab_extra);
        frBanner = root.findViewById(R.id.fr_banner);
    }
}
