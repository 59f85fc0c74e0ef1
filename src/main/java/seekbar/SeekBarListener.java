package seekbar;

/** The same listener under the settings screen's names for start and stop. */
public interface SeekBarListener extends OnProgressChangeListener {
  void onStartTracking();

  void onStopTracking();

  @Override
  default void onStartTrackingTouch() {
    onStartTracking();
  }

  @Override
  default void onStopTrackingTouch() {
    onStopTracking();
  }
}
