/*
 * Image-load listener for one wallpaper row that hides the row's progress bar whether the load
 * succeeds or fails. On success, it also sets the row image to the bgr drawable resource.
 */
package livewallpaper.ui;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.tools.edge.lighting.ledlight.R;

import databinding.ItemWallpaperBinding;

import imageload.ImageLoadListener;

import kotlin.jvm.internal.Intrinsics;

import visibility.VisibilityKt;

public final class WallpaperLoadListener implements ImageLoadListener<Drawable> {
    public final ViewDataBinding binding;

    public WallpaperLoadListener(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onLoaded(Drawable item) {
        // The cast assumes an ItemWallpaperBinding. bindPreview creates this listener only after
        // checking that type.
        ItemWallpaperBinding itemWallpaperBinding = (ItemWallpaperBinding) this.binding;
        itemWallpaperBinding.image.setImageResource(R.drawable.bgr);
        ProgressBar progressBar = itemWallpaperBinding.progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        VisibilityKt.hide(progressBar);
    }

    @Override
    public final void onFailed() {
        // On failure, the image view is left as it is, and only the progress bar is hidden.
        ProgressBar progressBar = ((ItemWallpaperBinding) this.binding).progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        VisibilityKt.hide(progressBar);
    }
}
