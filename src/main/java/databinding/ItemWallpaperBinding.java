package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_live_wallpaper as the live-wallpaper adapter reads it: the clickable cell, its thumbnail
 * and its progress bar. The layout binds no variables.
 */
public abstract class ItemWallpaperBinding extends ViewDataBinding {
    public final View e;
    public final ImageView image;
    public final ProgressBar progress;

    protected ItemWallpaperBinding(DataBindingComponent component, View root, View e, ImageView image, ProgressBar progress) {
        super(component, root, 0);
        this.e = e;
        this.image = image;
        this.progress = progress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
