/*
 * Click listener that asks the owning EdgeFragment to show its colour picker, passing the argument
 * 3.
 */
package app.wallpaper;

import android.view.View;

/** Listener that opens color picker 3. */
public final class SelectStyleThreeListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public SelectStyleThreeListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.showColorPicker(3);
  }
}
