/*
 * Maps position 0..100 onto the width minus a margin of one radius (half the height) at each end.
 * onDraw uses that mapping to place the thumb, and moveTo inverts it to turn a touch's X into a
 * position, so the two must keep the same geometry. Only touches reach the listener.
 */
package ui.edge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import seekbar.OnProgressChangeListener;

/**
 * A seek bar over positions 0..100. A drag reports start, each change and stop to the listener;
 * setPosition moves the thumb without reporting.
 */
public class HorizontalSeekbar extends View {
  private OnProgressChangeListener listener;
  private int position;
  private boolean enableSeekbar = true;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public HorizontalSeekbar(Context context) {
    super(context);
  }

  public void setOnProgressChangeListener(OnProgressChangeListener listener) {
    this.listener = listener;
  }

  public void setPosition(int position) {
    this.position = Math.max(0, Math.min(100, position));
    invalidate();
  }

  public int getPosition() {
    return position;
  }

  public void setEnableSeekbar(boolean enable) {
    enableSeekbar = enable;
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    int h = Math.round(28 * getResources().getDisplayMetrics().density);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float r = getHeight() / 2f;
    // With width 300 and height 28, r is 14 and position 50 puts the thumb at 14 + 272 * 0.5 =
    // 150.
    float x = r + (getWidth() - 2 * r) * position / 100f;
    paint.setStrokeWidth(r / 3f);
    paint.setColor(Color.LTGRAY);
    canvas.drawLine(r, r, getWidth() - r, r, paint);
    paint.setColor(0xFF3D5AFE);
    canvas.drawLine(r, r, x, r, paint);
    canvas.drawCircle(x, r, r * 0.7f, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // While disabled, returning false passes the touch to views below and leaves the position as
    // it is.
    if (!enableSeekbar) return false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Keeps a scrolling parent from intercepting the drag once the finger moves.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) listener.onStartTrackingTouch();
        moveTo(event.getX());
        return true;
      case MotionEvent.ACTION_MOVE:
        moveTo(event.getX());
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        moveTo(event.getX());
        if (listener != null) listener.onStopTrackingTouch();
        return true;
      default:
        return false;
    }
  }

  private void moveTo(float x) {
    float r = getHeight() / 2f;
    float span = getWidth() - 2 * r;
    // Inverse of the onDraw mapping: with r 14 and span 272, x 150 gives round(136 * 100 / 272) =
    // 50. A span of 0 or less gives 0 instead of dividing by zero.
    int p = span <= 0 ? 0 : Math.round((x - r) * 100 / span);
    p = Math.max(0, Math.min(100, p));
    // A repeated position returns early, so onProgressChanged fires only on a real change.
    if (p == position) return;
    position = p;
    invalidate();
    if (listener != null) listener.onProgressChanged(this, p);
  }
}
