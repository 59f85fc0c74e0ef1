/*
 * A self-animating View. Each onDraw rebuilds the border path, strokes it with a rotating sweep
 * gradient, draws the hole and icon if any, advances the angle and, while attached, schedules the
 * next frame. The water-drop setters write to the shared store and then re-read it through
 * loadHole, so the store decides what is drawn. The constructor reads AppPreferences.shareUtil,
 * which must therefore be assigned before the view is created.
 */
package ui.edge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.icon.IconData;
import model.EdgeConfig;
import model.IconModel;
import prefs.AppPreferences;
import prefs.ColorStore;

/**
 * Draws the edge: a rounded border in the saved colours, swept round at the config's speed, with
 * the top cut-out or hole by the stored shape code (0 full, 1 water drop, 2 hole from the
 * water-drop values, 3 hole from the config, 4 notch) and the selected border icon riding it.
 */
public class EdgeGradientView extends View {
    /**
     * Used whenever no stored colour parses, including when the list is empty.
     */
    private static final int[] FALLBACK_COLORS = {Color.CYAN, Color.MAGENTA};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Matrix matrix = new Matrix();
    private final PathMeasure measure = new PathMeasure();
    private final float[] pos = new float[2];
    /**
     * Captured once at construction, so a later reassignment of shareUtil is not seen here.
     */
    private final ColorStore store = AppPreferences.shareUtil;
    private EdgeConfig config = new EdgeConfig();
    private int[] colors = FALLBACK_COLORS;
    private Drawable icon;
    /**
     * The gradient's rotation in degrees, which also sets the icon's place along the path.
     */
    private float angle;
    private float step;
    private float waterDropWidth;
    private float waterDropHeight;
    private int waterDropX;
    private int waterDropY;

    public EdgeGradientView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        setConfig(store.getEdgeConfig());
        setListColor(store.getListColor());
        updateIconBorder();
        loadHole();
    }

    public void setListColor(ArrayList<String> list) {
        ArrayList<Integer> parsed = new ArrayList<>();
        for (String s : list) {
            try {
                parsed.add(Color.parseColor(s));
            } catch (IllegalArgumentException e) {
                // skip a colour that does not parse
            }
        }
        // Reset first so that a list with no valid colour falls back instead of keeping the
        // previous colours.
        colors = FALLBACK_COLORS;
        if (!parsed.isEmpty()) {
            colors = new int[parsed.size()];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = parsed.get(i);
            }
        }
        invalidate();
    }

    public void setSpeedGradient(int speed) {
        // Degrees added per frame; for example, speed 5 turns the gradient 3 degrees each frame.
        step = speed * 0.6f;
        invalidate();
    }

    public void setConfig(EdgeConfig item) {
        if (item == null) {
            return;
        }
        // The view holds its own EdgeConfig, so later changes to the fields of item do not reach
        // the drawing.
        EdgeConfig c = new EdgeConfig();
        c.radiusTop = item.radiusTop;
        c.radiusBottom = item.radiusBottom;
        c.width = item.width;
        c.speed = item.speed;
        c.notchWidthTop = item.notchWidthTop;
        c.notchHeight = item.notchHeight;
        c.notchWidthBottom = item.notchWidthBottom;
        c.notchRadiusTop = item.notchRadiusTop;
        c.notchRadiusBottom = item.notchRadiusBottom;
        c.holePositionX = item.holePositionX;
        c.holePositionY = item.holePositionY;
        c.holeSize = item.holeSize;
        config = c;
        setSpeedGradient(c.speed);
    }

    /** Re-reads the saved border icon and whether one is selected. */
    public void updateIconBorder() {
        IconModel model = store.getBorderIcon();
        // The icon is shown only when the selection flag is set and the stored icon is not the
        // first entry, which stands for no icon.
        boolean shown = store.getBoolean(AppPreferences.IS_SELECT_BORDER_ICON) && model.icon != IconData.icons[0];
        icon = shown ? ContextCompat.getDrawable(getContext(), model.icon) : null;
        invalidate();
    }

    /** Re-reads the kept water-drop hole size and place (10 each when none is kept). */
    public void loadHole() {
        waterDropWidth = store.preferences.getFloat(AppPreferences.WIDTH_WATER_DROP_HOLE, 10f);
        waterDropHeight = store.preferences.getFloat(AppPreferences.HEIGHT_WATER_DROP_HOLE, 10f);
        waterDropX = store.getInt(10, AppPreferences.WATER_DROP_POSITION_ON_WIDTH_SCREEN);
        waterDropY = store.getInt(10, AppPreferences.WATER_DROP_POSITION_ON_HEIGHT_SCREEN);
        invalidate();
    }

    public void setWaterDropWidth(float w) {
        // The boxed Float goes through the Float branch of putValue, which matches the getFloat in
        // loadHole.
        store.putValue(w, AppPreferences.WIDTH_WATER_DROP_HOLE);
        loadHole();
    }

    public void setWaterDropHeight(float h) {
        store.putValue(h, AppPreferences.HEIGHT_WATER_DROP_HOLE);
        loadHole();
    }

    public void setWaterDropX(int x) {
        store.putValue(x, AppPreferences.WATER_DROP_POSITION_ON_WIDTH_SCREEN);
        loadHole();
    }

    public void setWaterDropY(int y) {
        store.putValue(y, AppPreferences.WATER_DROP_POSITION_ON_HEIGHT_SCREEN);
        loadHole();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape code is read on every frame, so a change in the store shows on the next frame
        // without any setter.
        int code = store.getInt(0, AppPreferences.POSITION_VIEW_SCREEN_BORDER);
        float w = config.width;
        // Inset by half the stroke width so the whole stroke stays inside the view.
        float l = w / 2, t = w / 2, r = getWidth() - w / 2, b = getHeight() - w / 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Radii are clamped between 0 and half the shorter side. For example, a 1080 x 2340 view
        // with width 10 has a 1070 px short side, so a top radius of 600 becomes 535.
        float rT = Math.max(0, Math.min(config.radiusTop, Math.min(r - l, b - t) / 2));
        float rB = Math.max(0, Math.min(config.radiusBottom, Math.min(r - l, b - t) / 2));
        path.reset();
        path.moveTo(l + rT, t);
        // Water drop: the line runs to 1.5 half-widths left of centre, then two cubics dip half a
        // width down to the centre and climb back. For example, notchWidthTop 100 gives a dip 50
        // deep spanning cx - 75 to cx + 75.
        if (code == 1) {
            float half = config.notchWidthTop / 2;
            path.lineTo(cx - half * 1.5f, t);
            path.cubicTo(cx - half, t, cx - half, t + half, cx, t + half);
            path.cubicTo(cx + half, t + half, cx + half, t, cx + half * 1.5f, t);
        } else if (code == 4) {
            notch(cx, t);
        }
        // All branches rejoin here. The border then runs clockwise, with each corner rounded by a
        // quadratic through the corner point.
        path.lineTo(r - rT, t);
        path.quadTo(r, t, r, t + rT);
        path.lineTo(r, b - rB);
        path.quadTo(r, b, r - rB, b);
        path.lineTo(l + rB, b);
        path.quadTo(l, b, l, b - rB);
        path.lineTo(l, t + rT);
        path.quadTo(l, t, l + rT, t);
        path.close();

        paint.setStrokeWidth(w);
        // A single colour is drawn flat, because a SweepGradient needs at least two colours.
        if (colors.length == 1) {
            paint.setShader(null);
            paint.setColor(colors[0]);
        } else {
            int[] sweep = new int[colors.length + 1];
            System.arraycopy(colors, 0, sweep, 0, colors.length);
            // Repeating the first colour at the end closes the sweep without a seam; for example,
            // red, blue becomes red, blue, red.
            sweep[colors.length] = colors[0];
            SweepGradient shader = new SweepGradient(cx, cy, sweep, null);
            matrix.setRotate(angle, cx, cy);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        }
        canvas.drawPath(path, paint);
        // The holes are stroked with the same paint, so they take the border's width and gradient.
        if (code == 2) {
            canvas.drawOval(new RectF(waterDropX - waterDropWidth / 2, waterDropY - waterDropHeight / 2,
                    waterDropX + waterDropWidth / 2, waterDropY + waterDropHeight / 2), paint);
        } else if (code == 3) {
            canvas.drawCircle(config.holePositionX, config.holePositionY, config.holeSize / 2, paint);
        }
        if (icon != null) {
            measure.setPath(path, false);
            // The angle doubles as a fraction of the path length, so the icon rides round once per
            // full turn. For example, 90 degrees puts it a quarter of the way along from the path
            // start.
            measure.getPosTan(measure.getLength() * angle / 360f, pos, null);
            // The icon's bounds form a square of side 2 * (stroke width + 12) px, centred on that
            // point.
            int half = (int) (w + 12);
            icon.setBounds((int) pos[0] - half, (int) pos[1] - half, (int) pos[0] + half, (int) pos[1] + half);
            icon.draw(canvas);
        }
        angle = (angle + step) % 360f;
        // Reschedules only while attached, so a detached view stops animating.
        if (isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }

    /** A trapezoid notch down from the top edge, with fillets at its mouth and its floor. */
    private void notch(float cx, float t) {
        // The corners run left top, left floor, right floor, right top. Each corner is cut back
        // along its two edges by its radius and rounded with a quadratic through the corner point.
        float top = config.notchWidthTop / 2, bottom = config.notchWidthBottom / 2;
        float floor = t + config.notchHeight;
        float rt = config.notchRadiusTop, rb = config.notchRadiusBottom;
        float[][] p = {{cx - top, t}, {cx - bottom, floor}, {cx + bottom, floor}, {cx + top, t}};
        path.lineTo(p[0][0] - rt, t);
        float[] a = towards(p[0], p[1], rt);
        path.quadTo(p[0][0], t, a[0], a[1]);
        for (int i = 1; i <= 2; i++) {
            float[] in = towards(p[i], p[i - 1], rb);
            float[] out = towards(p[i], p[i + 1], rb);
            path.lineTo(in[0], in[1]);
            path.quadTo(p[i][0], p[i][1], out[0], out[1]);
        }
        float[] z = towards(p[3], p[2], rt);
        path.lineTo(z[0], z[1]);
        path.quadTo(p[3][0], t, p[3][0] + rt, t);
    }

    private static float[] towards(float[] from, float[] to, float d) {
        float len = (float) Math.hypot(to[0] - from[0], to[1] - from[1]);
        // The cut is capped at half the edge length, so fillets from the two ends of an edge never
        // overlap; a zero-length edge returns the from point unchanged.
        float k = len == 0 ? 0 : Math.min(d, len / 2) / len;
        return new float[] {from[0] + (to[0] - from[0]) * k, from[1] + (to[1] - from[1]) * k};
    }
}
