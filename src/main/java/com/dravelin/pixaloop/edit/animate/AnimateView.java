/*
 * Draws the animate editing overlay from the AnimateUIModel held in `model`: curved arrows,
 * rotated anchor markers and polyline ("geometric") arrows, with every point mapped from model
 * space to view pixels through the model's navigation model. Sizes, dash intervals and angles are
 * read from resources in the constructors, and createPaint builds a paint for each shape at draw
 * time from a style and a color role. Most shapes are drawn twice, first in the background color
 * and then in their color on top. onDraw draws curved arrows first, then anchors, then geometric
 * arrows, so each later layer covers the earlier ones.
 */
package com.dravelin.pixaloop.edit.animate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.dravelin.common.utils.math.models.IsotropicTransform2D;
import com.dravelin.pixaloop.R;

import java.util.List;

public class AnimateView extends View {

  /**
   * Snapshot that onDraw draws, and nothing is drawn while it is null. Its navigation model must
   * be non-null whenever there is a point to draw, or the point mapping throws a
   * NullPointerException.
   */
  public AnimateUIModel model;

  /**
   * The sizes below are in pixels and are filled by loadDimensions from both constructors; the two
   * int angles are degrees.
   */
  public float strokeWidth;
  public float backgroundStrokeWidth;
  /**
   * Dash length followed by gap length, used for the DashPathEffect on stroke paints.
   */
  public float[] dashIntervals;
  public float cornerRadius;
  public float controlPointRadius;
  public float anchorRadius;
  public float anchorHalfWidth;
  public float anchorHalfHeight;
  public float anchorInset;
  public float arrowHeadSize;
  public int arrowHeadAngle;
  public int anchorRotation;

  /**
   * Scratch paths and matrix shared by every draw; each is reset before use, so its contents last
   * for one shape only.
   */
  public final Path curvePath = new Path();
  public final Path transformedPath = new Path();
  public final Path polylinePath = new Path();
  public final Path arrowHeadPath = new Path();
  public final Matrix transformMatrix = new Matrix();

  public AnimateView(Context context,
                     @Nullable AttributeSet attrs) {
    super(context, attrs);
    loadDimensions();
  }

  public AnimateView(Context context,
                     @Nullable AttributeSet attrs,
                     int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadDimensions();
  }

  /**
   * ComposePathEffect applies the inner effect first, so corners are rounded with cornerRadius and
   * the rounded outline is then dashed from phase 0.
   */
  private void setPathEffect(Paint paint) {
    PathEffect pathEffect = new ComposePathEffect(new DashPathEffect(dashIntervals, 0),
        new CornerPathEffect(cornerRadius));
    paint.setPathEffect(pathEffect);
  }

  /**
   * Returns a new PointF and only reads modelPoint. It throws NullPointerException if the model or
   * its navigation model is null.
   */
  public final PointF toViewPoint(PointF modelPoint) {
    PointF viewPoint = new PointF();
    viewPoint.set(new IsotropicTransform2D(model.getNavigationModel().getTransformation())
        .mapPoint(modelPoint.x, modelPoint.y));
    return viewPoint;
  }

  /**
   * Creates a new paint object according to the style and color requested.
   *
   * @param style    the style of the paint, can be STROKE or FILL.
   * @param color    the color role of the paint.
   * @param withPathEffect draw with path effect if needed (relevant for stroke paint only).
   * @return the Paint object.
   */
  public final Paint createPaint(Paint.Style style, boolean withPathEffect, Color color) {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(style);

    // Select the correct color
    switch (color) {
      case BACKGROUND:
        paint.setColor(getContext().getColor(R.color.animate_view_background));
        break;
      case FOREGROUND:
        paint.setColor(getContext().getColor(R.color.animate_view_foreground));
        break;
      case NOT_HIGHLIGHTED:
        paint.setColor(getContext().getColor(R.color.animate_view_not_highlighted));
        break;
      case SELECTED:
        paint.setColor(getContext().getColor(R.color.animate_view_selected));
        break;
    }

    // Only strokes get a width and round caps and joins. BACKGROUND strokes use
    // backgroundStrokeWidth, so the outline drawn under a colored stroke can differ in width. Fill
    // paints ignore withPathEffect.
    if (style.equals(Paint.Style.STROKE)) {
      paint.setStrokeWidth(
          color.equals(Color.BACKGROUND) ? backgroundStrokeWidth : strokeWidth
      );
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeJoin(Paint.Join.ROUND);
      if(withPathEffect)
      {
        setPathEffect(paint);
      }
    }

    return paint;
  }

  /**
   * Draws a colored (can be background or foreground) circle at the first point of an arrow.
   *
   * @param canvas    the canvas to which the circle will be drawn.
   * @param model     the arrow whose first point is marked.
   * @param selected  whether to draw the background circle rather than the foreground one.
   */
  public final void drawArrowCircle(Canvas canvas, ArrowUIModel model, boolean selected) {

    Paint backgroundFillPaint = createPaint(Paint.Style.FILL, false, Color.BACKGROUND);

    Paint fillPaint =
        createPaint(
            Paint.Style.FILL,
            false,
            this.model.getHighlighted().contains(HighlightedFeature.PATH)
                ? Color.FOREGROUND
                : Color.NOT_HIGHLIGHTED);

    // Arrow points are a flat list x0, y0, x1, y1, …, so values 0 and 1 are the first point and
    // the list needs at least two values.
    List<Double> arrowPoints = model.getArrowPoints();

    PointF modelPoint = new PointF();
    modelPoint.x = arrowPoints.get(0).floatValue();
    modelPoint.y = arrowPoints.get(1).floatValue();
    PointF first = toViewPoint(modelPoint);

    // onDraw calls this twice per arrow. With true, before the curve, it puts a background disc
    // under the curve; with false, after the curve, it puts a colored dot on top (FOREGROUND when
    // PATH is highlighted).
    if (selected) {
      canvas.drawCircle(first.x, first.y, controlPointRadius, backgroundFillPaint);
    } else {
      canvas.drawCircle(first.x, first.y, anchorRadius, fillPaint);
    }
  }

  /**
   * Draws an arrow head (can be background or foreground color).
   *
   * @param canvas       the canvas to which the arrow will be drawn.
   * @param start        the start point of the arrow head.
   * @param end          the end point of the arrow head.
   * @param color        the color role of the foreground stroke.
   */
  public final void drawArrowHead(Canvas canvas, PointF start, PointF end, Color color) {

    Paint backgroundStrokePaint = createPaint(Paint.Style.STROKE, false, Color.BACKGROUND);
    Paint strokePaint = createPaint(Paint.Style.STROKE, false, color);

    // Generate the direction of the head
    float dx = end.x - start.x;
    float dy = end.y - start.y;
    // start and end must differ, because when d is 0 the unit vector becomes NaN.
    float d = (float) Math.sqrt(dx * dx + dy * dy);
    float ux = dx / d;
    float uy = dy / d;
    PointF direction = new PointF(ux, uy);

    // Set the corners of the arrow with the head lines starting a bit after the last point.
    float x0 = end.x + direction.x * cornerRadius * 2;
    float y0 = end.y + direction.y * cornerRadius * 2;

    // The tip lies 2 × cornerRadius past end. Each wing point is arrowHeadSize back along the
    // direction from the tip, rotated by plus or minus arrowHeadAngle about it. Example: direction
    // (1, 0), tip (100, 50), size 10, angle 30: scaling gives (-10, 0), translating gives (90,
    // 50), rotating gives about (91.3, 45), and the second transform gives about (91.3, 55).
    IsotropicTransform2D transform1 = new IsotropicTransform2D();
    transform1.matrix.postScale(-arrowHeadSize, -arrowHeadSize);
    transform1.matrix.postTranslate(x0, y0);
    transform1.matrix.postRotate(arrowHeadAngle, x0, y0);

    IsotropicTransform2D transform2 = new IsotropicTransform2D();
    transform2.matrix.postScale(-arrowHeadSize, -arrowHeadSize);
    transform2.matrix.postTranslate(x0, y0);
    transform2.matrix.postRotate(-arrowHeadAngle, x0, y0);

    // Get the arrow's end points.
    PointF e1 = transform1.mapPoint(direction.x, direction.y);
    PointF e2 = transform2.mapPoint(direction.x, direction.y);

    // Draw the arrow's path.
    arrowHeadPath.reset();
    // An open V, wing to tip to wing, stroked without a path effect so the short head is not
    // dashed.
    arrowHeadPath.moveTo(e1.x, e1.y);
    arrowHeadPath.lineTo(x0, y0);
    arrowHeadPath.lineTo(e2.x, e2.y);

    canvas.drawPath(arrowHeadPath, backgroundStrokePaint);
    canvas.drawPath(arrowHeadPath, strokePaint);
  }

  /**
   * getDimension returns the resource value already converted to pixels.
   */
  public final float loadDimension(@DimenRes int dimenRes) {
    Resources resources = getResources();
    return resources.getDimension(dimenRes);
  }

  public final void loadDimensions() {
    backgroundStrokeWidth = loadDimension(R.dimen.animate_background_stroke_width);
    strokeWidth = loadDimension(R.dimen.animate_stroke_width);
    cornerRadius = loadDimension(R.dimen.animate_corner_radius);
    controlPointRadius = loadDimension(R.dimen.animate_control_point_radius);
    anchorRadius = loadDimension(R.dimen.animate_anchor_radius);
    anchorHalfHeight = loadDimension(R.dimen.animate_anchor_half_height);
    anchorHalfWidth = loadDimension(R.dimen.animate_anchor_half_width);
    anchorInset = loadDimension(R.dimen.animate_anchor_inset);
    arrowHeadSize = loadDimension(R.dimen.animate_arrow_head_size);

    float dash = loadDimension(R.dimen.animate_dash);
    float gap = loadDimension(R.dimen.animate_gap);
    this.dashIntervals = new float[]{dash, gap};

    // Integer resources, used as degrees by Matrix.postRotate and Canvas.rotate.
    arrowHeadAngle = getResources().getInteger(R.integer.animate_arrow_head_angle);
    anchorRotation = getResources().getInteger(R.integer.animate_anchor_rotation);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // A single null list skips the whole frame, not just its own layer.
    if (model == null) {
      return;
    }
    if ((model.getArrows() == null) || (model.getAnchors() == null) || (model.getGeometricArrows() == null)) {
      return;
    }

    for (ArrowUIModel arrowUIModel : model.getArrows()) {
      // Values come in x, y pairs, so size / 2 is the point count. An arrow with fewer than two
      // points is skipped entirely; for example, 3 values count as 1 point.
      if ((arrowUIModel.getArrowPoints().size() / 2) < 2) {
        continue;
      }

      drawArrowCircle(canvas, arrowUIModel, true);

      Paint backgroundStrokePaint = createPaint(Paint.Style.STROKE, true, Color.BACKGROUND);
      Paint strokePaint =
          createPaint(
              Paint.Style.STROKE,
              true,
              this.model.getHighlighted().contains(HighlightedFeature.PATH)
                  ? Color.FOREGROUND
                  : Color.NOT_HIGHLIGHTED);

      curvePath.reset();
      transformedPath.reset();
      int numSegments = arrowUIModel.getArrowPoints().size() / 2;

      // The curve is built from two points up, so every drawn arrow gets its body.
      if (numSegments >= 2) {
        float startX = arrowUIModel.getArrowPoints().get(0).floatValue();
        float startY = arrowUIModel.getArrowPoints().get(1).floatValue();

        // The curve is built in model coordinates and mapped to view space below in one step.
        curvePath.moveTo(startX, startY);

        float cx1;
        float cy1;
        float cx2;
        float cy2;
        float ex;
        float ey;
        int index;

        // Segment i ends at point i + 1 (values 2i + 2 and 2i + 3) and takes its control points
        // from entries 2i and 2i + 1 of both control lists, so each list needs 2 × (points − 1)
        // values. With 3 points (6 values), two cubic segments are built and each control list
        // needs 4 values.
        for (int i = 0; i < numSegments - 1; ++i) {
          index = i * 2;
          cx1 = arrowUIModel.getFirstControlPoints().get(index).floatValue();
          cy1 = arrowUIModel.getFirstControlPoints().get(index + 1).floatValue();
          cx2 = arrowUIModel.getSecondControlPoints().get(index).floatValue();
          cy2 = arrowUIModel.getSecondControlPoints().get(index + 1).floatValue();
          ex = arrowUIModel.getArrowPoints().get(index + 2).floatValue();
          ey = arrowUIModel.getArrowPoints().get(index + 3).floatValue();

          curvePath.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
      }

      // The curve is mapped by a uniform scale plus the view position of the model origin rather
      // than point by point. Example: scale 2 with the origin landing at (10, 20) sends model
      // point (5, 5) to (20, 30).
      float offsetX = model.getNavigationModel().getScale();
      PointF anchor = new IsotropicTransform2D(model.getNavigationModel().getTransformation())
          .mapPoint(0, 0);
      float offsetU = anchor.x;
      float offsetV = anchor.y;

      transformMatrix.reset();
      transformMatrix.postScale(offsetX, offsetX);
      transformMatrix.postTranslate(offsetU, offsetV);

      curvePath.transform(transformMatrix, transformedPath);

      // The background stroke goes first so the colored stroke is painted over it.
      canvas.drawPath(transformedPath, backgroundStrokePaint);
      canvas.drawPath(transformedPath, strokePaint);

      List<Double> arrowPoints = arrowUIModel.getArrowPoints();
      int last = arrowPoints.size();

      PointF modelPoint = new PointF();
      modelPoint.x = arrowPoints.get(last - 2).floatValue();
      modelPoint.y = arrowPoints.get(last - 1).floatValue();
      PointF end = toViewPoint(modelPoint);

      modelPoint = new PointF();
      // With exactly two points the head runs from the first point to the last. With more points
      // its start is two points before the last: for 4 points (8 values, last = 8), values 2 and
      // 3, the second point, are the start.
      if ((arrowUIModel.getArrowPoints().size() / 2) == 2) {
        modelPoint.x = arrowPoints.get(last - 4).floatValue();
        modelPoint.y = arrowPoints.get(last - 3).floatValue();
      } else if ((arrowUIModel.getArrowPoints().size() / 2) > 2) {
        modelPoint.x = arrowPoints.get(last - 6).floatValue();
        modelPoint.y = arrowPoints.get(last - 5).floatValue();
      }

      PointF start = toViewPoint(modelPoint);

      drawArrowHead(
          canvas,
          start,
          end,
          this.model.getHighlighted().contains(HighlightedFeature.PATH)
              ? Color.FOREGROUND
              : Color.NOT_HIGHLIGHTED);

      // Drawn after the curve and head so the colored start dot covers them.
      drawArrowCircle(canvas, arrowUIModel, false);
    }

    // One pair of paints serves every anchor; the fill is FOREGROUND only when ANCHOR is
    // highlighted.
    Paint backgroundFillPaint = createPaint(Paint.Style.FILL, false, Color.BACKGROUND);
    Paint fillPaint =
        createPaint(
            Paint.Style.FILL,
            false,
            model.getHighlighted().contains(HighlightedFeature.ANCHOR)
                ? Color.FOREGROUND
                : Color.NOT_HIGHLIGHTED);

    for (PointF modelAnchorPoint : model.getAnchors()) {
      PointF anchorPoint = toViewPoint(modelAnchorPoint); // in view coordinates

      // The outer box is 2 × anchorHalfWidth by 2 × anchorHalfHeight around the anchor, and the
      // inner box is shrunk by anchorInset on each side. Half-width 10 and inset 2 give widths 20
      // and 16, leaving a 2-pixel background border.
      RectF outerRectangle =
          new RectF(anchorPoint.x - anchorHalfWidth, anchorPoint.y - anchorHalfHeight,
              anchorPoint.x + anchorHalfWidth, anchorPoint.y + anchorHalfHeight);
      RectF innerRectangle =
          new RectF(anchorPoint.x - anchorHalfWidth + anchorInset,
              anchorPoint.y - anchorHalfHeight + anchorInset, anchorPoint.x + anchorHalfWidth - anchorInset,
              anchorPoint.y + anchorHalfHeight - anchorInset);

      // The rotation is about the anchor centre and is undone by restore, so it does not carry
      // into later drawing.
      canvas.save();
      canvas.rotate(anchorRotation, anchorPoint.x, anchorPoint.y);
      canvas.drawRect(outerRectangle, backgroundFillPaint);
      canvas.drawRect(innerRectangle, fillPaint);
      canvas.restore();
    }

    Paint backgroundStrokePaint = createPaint(Paint.Style.STROKE, true, Color.BACKGROUND);
    Paint backgroundFillPointPaint = createPaint(Paint.Style.FILL, false, Color.BACKGROUND);

    int numGeometricArrows = model.getGeometricArrows().size();
    PointF modelPoint;
    for (int i = 0; i < numGeometricArrows; ++i) {
      // An index that matches no arrow, such as a negative one, leaves every arrow unselected.
      boolean selected = i == model.getSelectedGeometricArrow();
      // Select color according to selection and highlighting. Both are required.
      Color color = Color.NOT_HIGHLIGHTED;
      // SELECTED needs GEOMETRIC highlighted, this arrow selected and PATH not highlighted. With
      // GEOMETRIC but not the other two, the color is FOREGROUND; without GEOMETRIC it is
      // NOT_HIGHLIGHTED whatever the selection.
      if (model.getHighlighted().contains(HighlightedFeature.GEOMETRIC)) {
        color =
            selected && (!model.getHighlighted().contains(HighlightedFeature.PATH))
                ? Color.SELECTED
                : Color.FOREGROUND;
      }
      Paint strokePaint = createPaint(Paint.Style.STROKE, true, color);
      Paint geometricFillPaint = createPaint(Paint.Style.FILL, false, color);

      ImmutableList<PointF> points = model.getGeometricArrows().get(i);

      polylinePath.reset();

      // points must be non-empty, because get(0) throws IndexOutOfBoundsException on an empty
      // list.
      PointF start = toViewPoint(points.get(0));
      polylinePath.moveTo(start.x, start.y);

      // Draw control point.
      canvas.drawCircle(start.x, start.y, controlPointRadius, backgroundFillPointPaint);

      // Extend the polyline through the middle points.
      int numPoints = points.size();
      // A single point gets only a colored dot. Two or more get a polyline through all points and
      // a head from the next-to-last point to the last.
      if (numPoints > 1) {
        for (int j = 1; j < numPoints - 1; ++j) {
          modelPoint = points.get(j);
          PointF pn = toViewPoint(modelPoint);
          polylinePath.lineTo(pn.x, pn.y);

          // Draw control point.
          canvas.drawCircle(pn.x, pn.y, controlPointRadius, backgroundFillPointPaint);
        }

        modelPoint = points.get(numPoints - 1);
        PointF end = toViewPoint(modelPoint);
        polylinePath.lineTo(end.x, end.y);

        canvas.drawPath(polylinePath, backgroundStrokePaint);
        canvas.drawPath(polylinePath, strokePaint);

        modelPoint = points.get(numPoints - 2);
        PointF prev = toViewPoint(modelPoint);
        drawArrowHead(canvas, prev, end, color);
      } else {
        canvas.drawCircle(start.x, start.y, anchorRadius, geometricFillPaint);
      }

      // Draw each point except the last one.
      for (int j = 0; j < numPoints - 1; ++j) {
        modelPoint = points.get(j);
        PointF pn = toViewPoint(modelPoint);
        polylinePath.lineTo(pn.x, pn.y);

        // Colored dots are drawn on top of the strokes at every point except the last, where the
        // head sits; with one point this loop draws nothing.
        canvas.drawCircle(pn.x, pn.y, anchorRadius, geometricFillPaint);
      }
    }
  }

  /**
   * Color roles that createPaint maps to color resources; BACKGROUND also selects the background
   * stroke width.
   */
  public enum Color {
    BACKGROUND,
    FOREGROUND,
    NOT_HIGHLIGHTED,
    SELECTED;
  }
}
