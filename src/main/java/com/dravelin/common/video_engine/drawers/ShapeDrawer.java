/*
 * Draws a ShapeInstruction's shape onto an Android Canvas so that it fills the given bounds. A
 * Rectangle becomes a rounded rect using its corner radius, an Ellipse becomes an oval, and any
 * other Shape draws nothing.
 */
package com.dravelin.common.video_engine.drawers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravelin.common.render.render_types.PointF;
import com.dravelin.common.render.render_types.RectF;
import com.dravelin.common.video_engine.frame.texture_instructions.ShapeInstruction;
import com.dravelin.common.video_engine.types.Ellipse;
import com.dravelin.common.video_engine.types.Rectangle;
import com.dravelin.common.video_engine.types.Shape;

public final class ShapeDrawer {
  public final int shapeFlags;

  public ShapeDrawer(int shapeFlags) {
    this.shapeFlags = shapeFlags;
  }

  public final void drawShape(Canvas canvas, ShapeInstruction shapeInstruction, RectF bounds,
      Paint paint) {
    Shape shape = shapeInstruction.getShape();
    if (shape instanceof Rectangle) {
      // The edges are rebuilt from the center and half sizes; bounds centered at (50, 30) with
      // width 40 and height 20 give left 30, top 20, right 70 and bottom 40.
      PointF center = bounds.center();
      // Render in the center of the drawing area.
      float left = center.getX() - bounds.width() * 0.5f;
      float top = center.getY() - bounds.height() * 0.5f;
      float right = center.getX() + bounds.width() * 0.5f;
      float bottom = center.getY() + bounds.height() * 0.5f;
      // The same corner radius is used on both axes, so the corners are circular arcs.
      float rx = ((Rectangle)shapeInstruction.getShape()).getCornerRadius();
      float ry = ((Rectangle)shapeInstruction.getShape()).getCornerRadius();
      canvas.drawRoundRect(left, top, right, bottom, rx, ry, paint);
    } else if (shape instanceof Ellipse) {
      PointF center = bounds.center();
      float left = center.getX() - bounds.width() * 0.5f ;
      float top = center.getY() - bounds.height() * 0.5f;
      float right = center.getX() + bounds.width() * 0.5f;
      float bottom = center.getY() + bounds.height() * 0.5f;
      canvas.drawOval(left, top, right, bottom, paint);
    }
  }
}
