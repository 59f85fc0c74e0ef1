package imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide request listener with one hook per outcome. Both bridges return false, so Glide still sets the
 * result (or the error drawable) on the target.
 */
public interface ImageLoadListener<R> extends RequestListener<R> {
    void onLoaded(R resource);

    void onFailed();

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        onLoaded(resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        onFailed();
        return false;
    }
}
