/*
 * Click listener for a main-screen tab that switches MainActivity's view pager to the page at
 * index 1.
 */
package bg;

import android.view.View;

import com.tools.edge.lighting.ledlight.ui.component.main.MainActivity;

/** Wallpaper tab: page 1, the live wallpapers. */
public final class WallpaperTabListener implements View.OnClickListener {
    private final MainActivity activity;

    public WallpaperTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getBinding().viewPager.setCurrentItem(1);
    }
}
