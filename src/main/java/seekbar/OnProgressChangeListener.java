package seekbar;

import android.view.View;

/** Told by a seek bar of a drag: start, each change (0..100) and stop. */
public interface OnProgressChangeListener {
  void onProgressChanged(View seekBar, int progress);

  void onStartTrackingTouch();

  void onStopTrackingTouch();
}
