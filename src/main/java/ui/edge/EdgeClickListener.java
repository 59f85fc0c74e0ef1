package ui.edge;

/** What the border view's host does when the add-colour button is tapped. */
public interface EdgeClickListener {
  void onAddColor();
}
