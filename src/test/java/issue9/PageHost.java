package issue9;

import java.util.ArrayList;
import java.util.List;

import bg.BaseActivity;
import com.tools.edge.lighting.ledlight.R;
import databinding.FragmentLiveWallpaperBinding;

/** Test host: a BaseActivity that shows the live-wallpaper page. */
public class PageHost extends BaseActivity<FragmentLiveWallpaperBinding> {
    public final List<String> calls = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_wallpaper;
    }

    @Override
    public void initViews() {
        calls.add("initViews");
    }

    @Override
    public void setListeners() {
        calls.add("setListeners");
    }
}
