package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of fragment_live_wallpaper: the grid of live wallpapers. The layout binds no variables.
 */
public final class FragmentLiveWallpaperBinding extends ViewDataBinding {
    public final RecyclerView rcvLiveWallpaper;

    public FragmentLiveWallpaperBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.rcvLiveWallpaper = root.findViewById(R.id.rcvLiveWallpaper);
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
