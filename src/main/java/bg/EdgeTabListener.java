package bg;

import android.view.View;

import com.tools.edge.lighting.ledlight.ui.component.main.HomeTabCallback;
import com.tools.edge.lighting.ledlight.ui.component.main.MainActivity;

import app.ads.AdHolder;
import j3.AdManager;

/** Edge tab: page 0, after the interstitial step (HomeTabCallback is the action that follows it). */
public final class EdgeTabListener implements View.OnClickListener {
    private final MainActivity activity;

    public EdgeTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showInterstitial(activity, AdHolder.wallpaperListener, new HomeTabCallback(activity));
    }
}
