/*
 * Parallel tables of border icons: icons[i] is the drawable and names[i] is its label, so both
 * arrays must keep the same length and order.
 */
package app.icon;

import com.tools.edge.lighting.ledlight.R;

/** The border icons; icon 0 stands for "no icon". */
public final class IconData {
    public static final int[] icons = {R.drawable.ic_border_none, R.drawable.ic_border_circle,
            R.drawable.ic_border_square, R.drawable.ic_border_triangle, R.drawable.ic_border_diamond,
            R.drawable.ic_border_star};
    public static final String[] names = {"None", "Circle", "Square", "Triangle", "Diamond", "Star"};

    private IconData() {
    }
}
