package livewallpaper.ui;

import android.view.View;

import com.tools.edge.lighting.ledlight.data.network.model.DataLiveWallpaper;

import core.UnitValue;

import functions.ItemActionCallback;

import internal.Checks;

/**
 * Click handler made at bind time. It carries the item and the position it was bound at.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final LiveWallpaperAdapter adapter;
    public final DataLiveWallpaper wallpaper;
    public final int position;

    public WallpaperClickListener(LiveWallpaperAdapter liveWallpaperAdapter, DataLiveWallpaper dataLiveWallpaper, int i) {
        this.adapter = liveWallpaperAdapter;
        this.wallpaper = dataLiveWallpaper;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        LiveWallpaperAdapter adapter = this.adapter;
        Checks.checkParameterNotNull(adapter, "this$0");
        DataLiveWallpaper obj = this.wallpaper;
        Checks.checkParameterNotNull(obj, "$obj");
        ItemActionCallback<? super DataLiveWallpaper, ? super Integer, UnitValue> itemActionCallback = adapter.itemClickListener;
        // No callback registered means the click is dropped.
        if (itemActionCallback == null) {
            return;
        }
        // Passes the bind-time position; it is not looked up again at click time.
        itemActionCallback.invoke(obj, this.position);
    }
}
