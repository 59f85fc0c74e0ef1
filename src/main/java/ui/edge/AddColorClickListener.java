package ui.edge;

import android.view.View;

/** The add-colour button: hands the tap to the border view's host. */
public final class AddColorClickListener implements View.OnClickListener {
  public final EdgeBorderView borderView;

  public AddColorClickListener(EdgeBorderView borderView) {
    this.borderView = borderView;
  }

  @Override
  public void onClick(View view) {
    EdgeClickListener listener = borderView.getOnclick();
    if (listener != null) listener.onAddColor();
  }
}
