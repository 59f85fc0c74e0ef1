package colorpicker;

/** Carries the picker's chosen colour to the settings screen, which saves through saveSetting. */
public interface ColorPickListener {
  void onColorPicked(int color);

  void saveSetting();
}
