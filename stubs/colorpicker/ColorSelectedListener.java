/* Stand-in for the colour-picker library's selection listener (the library is not on Maven Central). */
package colorpicker;

/** Told each time the picker's chosen colour changes. */
public interface ColorSelectedListener {
  void onColorSelected(int color);
}
