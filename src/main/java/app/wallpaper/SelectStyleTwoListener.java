/*
 * Forwards any click to owner.showColorPicker(2). The clicked view is ignored, and the owner
 * reference is the only state kept.
 */
package app.wallpaper;

import android.view.View;

/** Listener that opens color picker 2. */
public final class SelectStyleTwoListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public SelectStyleTwoListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.showColorPicker(2);
  }
}
