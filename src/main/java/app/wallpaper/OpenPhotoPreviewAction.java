/*
 * Zero-argument action bound to one photo. When invoked, it first broadcasts
 * UPDATE_ALL_UI_VIEW_EDGE locally. It then launches PreviewActivity with the photo under
 * INTENT_ITEM_PHOTO and TYPE_SCREEN_PREVIEW set to IS_EDGE_WALLPAPER, and returns Unit.
 */
package app.wallpaper;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tools.edge.lighting.ledlight.models.PhotoModel;
import com.tools.edge.lighting.ledlight.ui.component.preview.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Opens the preview screen for a photo. */
public final class OpenPhotoPreviewAction extends Lambda implements Function0 {
  public final EdgeFragment owner;
  public final PhotoModel photo;

  public OpenPhotoPreviewAction(EdgeFragment owner, PhotoModel photo) {
    super(0);
    this.owner = owner;
    this.photo = photo;
  }

  @Override
  public final Object invoke() {
    // requireContext and requireActivity throw IllegalStateException if the fragment is detached
    // when the action runs. In that case nothing is broadcast or started.
    Fragment owner = this.owner;
    LocalBroadcastManager.getInstance(owner.requireContext()).sendBroadcast(new Intent("UPDATE_ALL_UI_VIEW_EDGE"));
    Intent intent = new Intent(owner.requireActivity(), PreviewActivity.class);
    intent.putExtra("INTENT_ITEM_PHOTO", photo);
    intent.putExtra("TYPE_SCREEN_PREVIEW", "IS_EDGE_WALLPAPER");
    owner.startActivity(intent);
    return Unit.INSTANCE;
  }
}
