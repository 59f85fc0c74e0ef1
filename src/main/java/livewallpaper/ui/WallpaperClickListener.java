/*
 * Click listener for one wallpaper row. On click, it reads the adapter's current itemClickListener
 * and invokes it with the wallpaper and position captured at construction. If no listener is set,
 * nothing happens.
 */
package livewallpaper.ui;

import android.view.View;

import com.tools.edge.lighting.ledlight.data.network.model.DataLiveWallpaper;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperClickListener implements View.OnClickListener {
    public final LiveWallpaperAdapter adapter;
    public final DataLiveWallpaper wallpaper;
    public final int position;

    public WallpaperClickListener(LiveWallpaperAdapter liveWallpaperAdapter, DataLiveWallpaper dataLiveWallpaper, int position) {
        this.adapter = liveWallpaperAdapter;
        this.wallpaper = dataLiveWallpaper;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        LiveWallpaperAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        DataLiveWallpaper obj = this.wallpaper;
        Intrinsics.checkNotNullParameter(obj, "$obj");
        // Read at click time rather than at construction, so a callback assigned after binding
        // still receives clicks.
        Function2<? super DataLiveWallpaper, ? super Integer, Unit> itemActionCallback = adapter.itemClickListener;
        if (itemActionCallback == null) {
            return;
        }
        itemActionCallback.invoke(obj, this.position);
    }
}
