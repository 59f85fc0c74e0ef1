/*
 * A test activity built on BaseActivity that records the order of its initViews and setListeners
 * hooks, and in initViews adds the live-wallpaper page fragment over the content view.
 */
package livewallpaperpage;

import java.util.ArrayList;
import java.util.List;

import bg.BaseActivity;
import com.tools.edge.lighting.ledlight.R;
import databinding.FragmentLiveWallpaperBinding;
import livewallpaper.ui.EdgeClickListener;

/** Test host: a BaseActivity that shows the live-wallpaper page. */
public class PageHost extends BaseActivity<FragmentLiveWallpaperBinding> {
    public final List<String> calls = new ArrayList<>();
    public EdgeClickListener page;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_wallpaper;
    }

    @Override
    public void initViews() {
        calls.add("initViews");
        page = new EdgeClickListener();
        // commitNow attaches the page before setup returns, so tests can use page and its views at
        // once.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @Override
    public void setListeners() {
        calls.add("setListeners");
    }
}
