/* Stand-in for the colour-picker library's renderer factory (the library is not on Maven Central). */
package picker;

public final class RendererFactory {
  private RendererFactory() {}

  /** The library offers several wheel looks; this stand-in draws one: rings of round cells. */
  public static WheelRenderer create(int type) {
    return new WheelRenderer();
  }
}
