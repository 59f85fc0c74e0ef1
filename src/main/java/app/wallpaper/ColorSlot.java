package app.wallpaper;

/** Holds a color slot selection. */
public final class ColorSlot {
  /**
   * Both fields are final, so a slot never changes once built.
   */
  public final int colorValue;
  public final EdgeFragment owner;

  public ColorSlot(int colorValue, EdgeFragment owner) {
    this.colorValue = colorValue;
    this.owner = owner;
  }
}
