package edge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tools.edge.lighting.ledlight.R;
import com.tools.edge.lighting.ledlight.ui.component.edge.EdgeLightingActivity;

/** "Edit" turns the colour delete mode on and off; the text turns red while it is on. */
public final class TxtEditClickListener implements View.OnClickListener {
  public final EdgeLightingActivity activity;

  public TxtEditClickListener(EdgeLightingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    view.setSelected(!view.isSelected());
    ((TextView) view).setTextColor(view.isSelected() ? Color.RED : ContextCompat.getColor(activity, R.color.color_747474));
  }
}
