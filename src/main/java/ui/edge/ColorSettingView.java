/*
 * Builds its rows in code and stacks them vertically: a size header, two sliders, a position
 * header, two more sliders and a switch row. Every slider reports to this view, which tells the
 * sliders apart by comparing seek bar instances. It turns the position into pixels from
 * GlobalApp.screenWidth, stores the value through the border view's gradient preview and
 * broadcasts it locally. setBorderView must be called before any slider moves or the switch
 * toggles, because both paths dereference borderView.
 */
package ui.edge;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tools.edge.lighting.ledlight.R;
import com.tools.edge.lighting.ledlight.app.GlobalApp;

import seekbar.OnProgressChangeListener;

/**
 * The hole panel (shape code 2): the hole's width and height, its position across and down the
 * screen, and a switch that makes it a circle. Each change is drawn on the border view's preview
 * and sent as the water-drop broadcasts that the main screen applies to its own preview.
 */
public class ColorSettingView extends LinearLayout implements OnProgressChangeListener,
    CompoundButton.OnCheckedChangeListener {
  /**
   * The sliders in layout order: width, height, position across, position down.
   */
  public final SliderRow firstSlider, secondSlider, thirdSlider, fourthSlider;
  public final Switch switchView;
  public final TextView labelView;
  public View firstButton, secondButton;
  public ImageView firstIcon, secondIcon;
  /**
   * Set only by setBorderView and null until then.
   */
  private EdgeBorderView borderView;

  public ColorSettingView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    firstIcon = new ImageView(context);
    firstIcon.setImageResource(R.drawable.img_hole);
    firstButton = header(context, firstIcon, R.string.size);
    firstSlider = slider(context, R.string.width);
    secondSlider = slider(context, R.string.height);
    secondIcon = new ImageView(context);
    secondIcon.setImageResource(R.drawable.img_water);
    secondButton = header(context, secondIcon, R.string.position);
    thirdSlider = slider(context, R.string.position_x);
    fourthSlider = slider(context, R.string.position_y);
    labelView = new TextView(context);
    labelView.setText(R.string.circle);
    switchView = new Switch(context);
    switchView.setOnCheckedChangeListener(this);
    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER_VERTICAL);
    // Width 0 with weight 1 lets the label take whatever space the switch, wrapped to its content,
    // leaves.
    row.addView(labelView, new LayoutParams(0, -2, 1f));
    row.addView(switchView, new LayoutParams(-2, -2));
    addView(row, -1, -2);
  }

  public void setBorderView(EdgeBorderView borderView) {
    this.borderView = borderView;
  }

  private View header(Context context, ImageView icon, int label) {
    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER_VERTICAL);
    // 24 dp converted to pixels; for example, 72 px at density 3.
    int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    row.addView(icon, new LayoutParams(size, size));
    TextView text = new TextView(context);
    text.setText(label);
    row.addView(text, new LayoutParams(-2, -2));
    addView(row, -1, -2);
    return row;
  }

  private SliderRow slider(Context context, int label) {
    SliderRow row = new SliderRow(context);
    row.name.setText(label);
    row.getHorizontalSeekbar().setOnProgressChangeListener(this);
    addView(row, -1, -2);
    return row;
  }

  private float holeSize(SliderRow row) {
    // A hole size of up to a fifth of the screen width, scaled by the slider position taken as a
    // percent. For example, width 1080 at position 50 gives 1080 / 5 = 216, then 216 * 50 / 100 =
    // 108 px.
    return GlobalApp.screenWidth / 5f * row.getHorizontalSeekbar().getPosition() / 100;
  }

  @Override
  public void onProgressChanged(View seekBar, int progress) {
    int w = GlobalApp.screenWidth;
    var preview = borderView.getViewEdge().getViewGradient();
    Intent intent;
    // The slider is picked by identity. Any seek bar that matches none of the first three falls
    // through to the vertical-position branch.
    if (seekBar == firstSlider.getHorizontalSeekbar()) {
      intent = new Intent("ACTION_UPDATE_SIZE_WIDTH_WATER_DROP_HOLE").putExtra("INTENT_KEY_WIDTH_WATER_DROP_HOLE", holeSize(firstSlider));
      preview.setWaterDropWidth(holeSize(firstSlider));
    } else if (seekBar == secondSlider.getHorizontalSeekbar()) {
      intent = new Intent("ACTION_UPDATE_SIZE_HEIGHT_WATER_DROP_HOLE").putExtra("INTENT_KEY_HEIGHT_WATER_DROP_HOLE", holeSize(secondSlider));
      preview.setWaterDropHeight(holeSize(secondSlider));
    } else if (seekBar == thirdSlider.getHorizontalSeekbar()) {
      // Integer maths: the position across runs from 0 to the screen width; for example, 1080 * 40
      // / 100 = 432.
      intent = new Intent("ACTION_UPDATE_SIZE_WATER_DROP_POSITION_ON_WIDTH_SCREEN").putExtra("INTENT_KEY_WATER_DROP_POSITION_ON_WIDTH_SCREEN", w * progress / 100);
      preview.setWaterDropX(w * progress / 100);
    } else {
      // The vertical range is two thirds of the screen width, truncated first. For example, 1080 *
      // 2 / 3 = 720, then 720 * 50 / 100 = 360.
      intent = new Intent("ACTION_UPDATE_SIZE_WATER_DROP_POSITION_ON_HEIGHT_SCREEN").putExtra("INTENT_KEY_WATER_DROP_POSITION_ON_HEIGHT_SCREEN", w * 2 / 3 * progress / 100);
      preview.setWaterDropY(w * 2 / 3 * progress / 100);
    }
    // Sent after the preview setter has already written the value through ColorStore.
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
  }

  @Override
  public void onStartTrackingTouch() {}

  @Override
  public void onStopTrackingTouch() {}

  /** On: a circle as wide as the width slider. Off: back to the two sliders' width and height. */
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The width always comes from the width slider. When checked, height copies it, so the oval
    // drawn for the hole becomes a circle.
    float width = holeSize(firstSlider);
    float height = isChecked ? width : holeSize(secondSlider);
    var preview = borderView.getViewEdge().getViewGradient();
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ACTION_UPDATE_SIZE_WATER_DROP_CIRCLE")
        .putExtra("INTENT_KEY_WATER_DROP_CIRCLE_WIDTH", width).putExtra("INTENT_KEY_WATER_DROP_CIRCLE_HEIGHT", height));
    preview.setWaterDropWidth(width);
    preview.setWaterDropHeight(height);
  }
}
