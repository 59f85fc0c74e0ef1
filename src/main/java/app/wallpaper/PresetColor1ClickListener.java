/*
 * Switches the color list to one-color presets when that popup entry is clicked. It relabels
 * tvColor, calls setColorCustomVisible(false) and dismisses popupWindowColor. It then installs a
 * new ColorAdapter holding ColorPalette.oneColorList, with a ColorPickAction1 tap handler.
 */
package app.wallpaper;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.edge.lighting.ledlight.R;

import adapter.ColorAdapter;
import app.icon.ColorPalette;

/** Listener for preset color 1 selection. */
public final class PresetColor1ClickListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public PresetColor1ClickListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    EdgeFragment self = owner;
    self.getBinding().layoutColor.tvColor.setText(self.getString(R.string._1_color) + "  ");
    self.setColorCustomVisible(false);
    PopupWindow popupWindow = self.popupWindowColor;
    popupWindow.dismiss();

    // A fresh adapter replaces the owner's colorAdapterCustom field. ColorPickAction1 reads that
    // field on each tap to set the selected position.
    self.colorAdapterCustom = new ColorAdapter();
    self.colorAdapterCustom.setData(ColorPalette.oneColorList);
    RecyclerView recyclerView = self.getBinding().layoutColor.recyclerViewColor;
    ColorAdapter adapter = self.colorAdapterCustom;
    recyclerView.setAdapter(adapter);

    ColorAdapter adapter2 = self.colorAdapterCustom;
    adapter2.onColorClick = new ColorPickAction1(self);
  }
}
