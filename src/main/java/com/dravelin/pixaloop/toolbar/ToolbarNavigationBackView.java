/*
 * Custom view that draws a row of back chevrons, one per mark, sized from its own height.
 * setBackMarksCount stores the count and invalidates the view, so onDraw repaints it with the new
 * number of chevrons.
 */
package com.dravelin.pixaloop.toolbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The toolbar's back button: one back chevron per level the user can go back, side by side.
 */
public class ToolbarNavigationBackView extends View {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public int backMarksCount;

  public ToolbarNavigationBackView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.WHITE);
    paint.setStrokeWidth(4);
    paint.setStyle(Paint.Style.STROKE);
  }

  public void setBackMarksCount(int backMarksCount) {
    this.backMarksCount = backMarksCount;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // A quarter of the height. It is each chevron's width, how far each chevron reaches above and
    // below the centre, and the step between chevrons. For a view 40 px tall, half is 10, so the
    // tips sit at paddingLeft plus 10, 20 and 30.
    float half = getHeight() / 4f;
    float centerY = getHeight() / 2f;
    for (int i = 0; i < backMarksCount; i++) {
      float x = getPaddingLeft() + half + i * half;
      canvas.drawLine(x + half, centerY - half, x, centerY, paint);
      canvas.drawLine(x, centerY, x + half, centerY + half, paint);
    }
  }
}
