/*
 * Wraps one EdgeGradientView that fills the frame at match-parent size in both directions; the
 * constructor creates and adds it, and getViewGradient hands out that same instance.
 */
package ui.edge;

import android.content.Context;
import android.widget.FrameLayout;

/** Full-size, touch-through container of the edge drawing view. */
public class EdgePreviewView extends FrameLayout {
    private final EdgeGradientView viewGradient;

    public EdgePreviewView(Context context) {
        super(context);
        viewGradient = new EdgeGradientView(context);
        addView(viewGradient, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public EdgeGradientView getViewGradient() {
        return viewGradient;
    }
}
