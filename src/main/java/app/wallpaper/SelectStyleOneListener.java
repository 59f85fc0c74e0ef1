/*
 * Forwards any click to owner.showColorPicker(1). The clicked view is ignored, and the owner
 * reference is the only state kept.
 */
package app.wallpaper;

import android.view.View;

/** Listener that opens color picker 1. */
public final class SelectStyleOneListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public SelectStyleOneListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.showColorPicker(1);
  }
}
