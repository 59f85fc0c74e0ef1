/*
 * Switches the color list to three-color presets when that popup entry is clicked. It relabels
 * tvColor, calls setColorCustomVisible(false) and dismisses popupWindowColor. It then installs a
 * new ColorAdapter holding ColorPalette.threeColorList, with a ColorPickAction3 tap handler.
 */
package app.wallpaper;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.edge.lighting.ledlight.R;

import adapter.ColorAdapter;
import app.icon.ColorPalette;

/** Listener for preset color 3 selection. */
public final class PresetColor3ClickListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public PresetColor3ClickListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    EdgeFragment self = owner;
    self.getBinding().layoutColor.tvColor.setText(self.getString(R.string._3_color) + "  ");
    self.setColorCustomVisible(false);
    PopupWindow popupWindow = self.popupWindowColor;
    popupWindow.dismiss();

    // The new adapter overwrites the owner's colorAdapterCustom field. ColorPickAction3 reads that
    // field on each tap to mark the chosen row as selected.
    self.colorAdapterCustom = new ColorAdapter();
    self.colorAdapterCustom.setData(ColorPalette.threeColorList);
    RecyclerView recyclerView = self.getBinding().layoutColor.recyclerViewColor;
    ColorAdapter adapter = self.colorAdapterCustom;
    recyclerView.setAdapter(adapter);

    ColorAdapter adapter2 = self.colorAdapterCustom;
    adapter2.onColorClick = new ColorPickAction3(self);
  }
}
