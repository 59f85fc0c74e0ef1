package app.wallpaper;

import android.view.View;

import app.icon.ColorPalette;
import databinding.SettingsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Holds a color slot selection. */
public final class ColorSlot implements Function2<Integer, Integer[], Unit> {
  /**
   * Both fields are final, so a slot never changes once built.
   */
  public final int slot;
  public final EdgeFragment owner;

  public ColorSlot(int slot, EdgeFragment owner) {
    this.slot = slot;
    this.owner = owner;
  }

  /** The picker's OK: the colour goes into custom slot 1-3 and paints that slot's button. */
  @Override
  public final Unit invoke(Integer selectedColor, Integer[] allColors) {
    ColorPalette.colorList.set(slot - 1, String.format("#%08X", selectedColor));
    SettingsBinding binding = owner.getBinding();
    View button = slot == 1 ? binding.layoutColor.btnStyleOne
        : slot == 2 ? binding.layoutColor.btnStyleTwo : binding.layoutColor.btnStyleThree;
    button.setBackgroundColor(selectedColor);
    return Unit.INSTANCE;
  }
}
