/*
 * BindingAdapter for live-wallpaper rows using item_live_wallpaper. bindItem attaches a
 * WallpaperClickListener that forwards the item and its position to itemClickListener. bindPreview
 * loads the thumbnail into the row image with Glide, and WallpaperLoadListener hides the row's
 * progress bar when the load ends. Bindings that are not ItemWallpaperBinding are ignored by both
 * methods.
 */
package livewallpaper.ui;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import base.BindingAdapter;

import com.bumptech.glide.Glide;
import com.tools.edge.lighting.ledlight.R;
import com.tools.edge.lighting.ledlight.data.network.model.DataLiveWallpaper;

import kotlin.Unit;

import databinding.ItemWallpaperBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import utils.WallpaperSource;

public final class LiveWallpaperAdapter extends BindingAdapter {
    public final Activity activity;
    /**
     * May stay null, and clicks are then ignored. WallpaperClickListener reads this field at click
     * time, so it can be set after rows are bound.
     */
    public Function2<? super DataLiveWallpaper, ? super Integer, Unit> itemClickListener;

    public LiveWallpaperAdapter(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_live_wallpaper;
    }

    @Override
    public final void bindItem(ViewDataBinding binding, Object obj, int position) {
        DataLiveWallpaper dataLiveWallpaper = (DataLiveWallpaper) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(dataLiveWallpaper, "obj");
        if (binding instanceof ItemWallpaperBinding) {
            ItemWallpaperBinding itemWallpaperBinding = (ItemWallpaperBinding) binding;
            // The listener captures position at bind time, so it reports that value until the row
            // is bound again.
            itemWallpaperBinding.e.setOnClickListener(new WallpaperClickListener(this, dataLiveWallpaper, position));
        }
    }

    @Override
    public final void bindPreview(ViewDataBinding binding, Object obj, int position) {
        DataLiveWallpaper dataLiveWallpaper = (DataLiveWallpaper) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(dataLiveWallpaper, "item");
        if (binding instanceof ItemWallpaperBinding) {
            // The inherited context can be null; then no load starts and the progress bar is left
            // as it is.
            Context context = this.context;
            if (context != null) {
                // The thumbnail string is appended to the wallpaper base URL setting as is.
                // WallpaperLoadListener hides the row's progress bar when the request ends.
                Glide.with(context).load(WallpaperSource.baseUrl + dataLiveWallpaper.thumbnail).listener(new WallpaperLoadListener(binding)).into(((ItemWallpaperBinding) binding).image);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The count comes from the inherited items list.
        return this.items.size();
    }
}
