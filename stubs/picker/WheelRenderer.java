/* Stand-in for the colour-picker library's wheel renderer (the library is not on Maven Central). */
package picker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

/** Lays out a hue wheel as rings of round cells: hue by angle, saturation by ring (centre white). */
public class WheelRenderer {
  /** One cell: centre, radius and its full-lightness colour. */
  public static final class Cell {
    public final float x, y, r, hue, sat;

    Cell(float x, float y, float r, float hue, float sat) {
      this.x = x; this.y = y; this.r = r; this.hue = hue; this.sat = sat;
    }
  }

  public final ArrayList<Cell> cells = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /** Rebuilds the cells for a wheel of the given radius about (cx, cy) with `density` rings. */
  public void layout(float cx, float cy, float radius, int density) {
    cells.clear();
    if (radius <= 0 || density < 2) return;
    float step = radius / density;
    cells.add(new Cell(cx, cy, step / 2f, 0f, 0f));
    for (int ring = 1; ring < density; ring++) {
      float rr = ring * step;
      int count = Math.max(6, Math.round((float) (2 * Math.PI * rr / step)));
      for (int i = 0; i < count; i++) {
        double a = 2 * Math.PI * i / count;
        cells.add(new Cell(cx + (float) (rr * Math.cos(a)), cy - (float) (rr * Math.sin(a)),
            step * 0.45f, (float) Math.toDegrees(a), ring / (float) (density - 1)));
      }
    }
  }

  /** The cell nearest to (x, y), or null when there is none. */
  public Cell nearest(float x, float y) {
    Cell best = null;
    float bestD = Float.MAX_VALUE;
    for (Cell c : cells) {
      float d = (c.x - x) * (c.x - x) + (c.y - y) * (c.y - y);
      if (d < bestD) { bestD = d; best = c; }
    }
    return best;
  }

  /** Draws every cell at the given lightness and alpha, and rings the selected one. */
  public void draw(Canvas canvas, float value, float alpha, Cell selected, boolean border) {
    for (Cell c : cells) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.HSVToColor(Math.round(alpha * 255), new float[] {c.hue, c.sat, value}));
      canvas.drawCircle(c.x, c.y, c.r, paint);
      if (border) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(0x40000000);
        canvas.drawCircle(c.x, c.y, c.r, paint);
      }
    }
    if (selected != null) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(selected.r / 4f);
      paint.setColor(value > 0.5f ? Color.BLACK : Color.WHITE);
      canvas.drawCircle(selected.x, selected.y, selected.r, paint);
    }
  }
}
