/*
 * One-method callback: callers invoke onDone to signal that their work has finished.
 */
package app.wallpaper;

public interface ActionCallback {
  void onDone();
}
