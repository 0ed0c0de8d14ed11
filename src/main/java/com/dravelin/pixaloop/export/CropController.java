/*
 * Keeps the export crop window in step with a stream of navigation models and publishes each
 * result as a CropWidgetState. Every model emitted by the constructor's observable is stored and
 * triggers resetCrop, which rebuilds the crop rect inside the visible viewport, optionally at a
 * fixed aspect ratio. resetCrop then zeroes the translation and calls publishState to push a new
 * state to stateSubject. computeCropRect maps the current crop window back into content
 * coordinates. publishState and computeCropRect read navigationModel, so at least one model must
 * have arrived before either is called.
 */
package com.dravelin.pixaloop.export;

import android.graphics.PointF;
import android.graphics.RectF;

import com.google.common.base.Preconditions;
import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.common.utils.RectUtil;
import com.dravelin.common.utils.math.MathUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

import javax.annotation.Nullable;


public class CropController {

  /**
   * A BehaviorSubject replays the latest state to each new subscriber, so late observers still see
   * the current crop.
   */
  public final BehaviorSubject<CropWidgetState> stateSubject = BehaviorSubject.create();
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Width-to-height ratio of the crop; null means the crop fills the whole visible viewport.
   */
  @Nullable
  public Float aspectRatio = null;

  public float offsetX, offsetY;
  /**
   * Pixel offsets of the crop window; subtracted from its position in computeCropRect and zeroed
   * by resetCrop.
   */
  public float translationX = 0.0f, translationY = 0.0f;

  public NavigationModel navigationModel;
  public RectF cropRect;

  public CropController(Observable<NavigationModel> vodelModel) {
    setAspectRatio(aspectRatio, false);
    // The subscription is kept in disposables so it can be released through that container.
    disposables.add(vodelModel.hide().subscribe(this::onVodelModelUpdated));
  }

  @Nullable
  public final RectF computeCropRect() {
    if (cropRect == null) {
      return null;
    }

    // The top left corner of the crop window.
    float cropRectTopLeftX = cropRect.left - translationX;
    float cropRectTopLeftY = cropRect.top - translationY;
    // The bottom right corner of the crop window.
    float cropRectBottomRightX = cropRectTopLeftX + cropRect.width();
    float cropRectBottomRightY = cropRectTopLeftY + cropRect.height();

    PointF cropRectTopLeftModel = new PointF();
    PointF cropRectBottomRightModel = new PointF();
    // Both corners go from view coordinates into content coordinates; the checks below throw
    // IllegalArgumentException if the mapping puts the top-left past the bottom-right.
    navigationModel.viewToContent(cropRectTopLeftX, cropRectTopLeftY, cropRectTopLeftModel);
    navigationModel.viewToContent(cropRectBottomRightX, cropRectBottomRightY, cropRectBottomRightModel);

    RectF worldBoundaries = navigationModel.getContent();
    Preconditions.checkArgument(cropRectTopLeftModel.x <= cropRectBottomRightModel.x);
    Preconditions.checkArgument(cropRectTopLeftModel.y <= cropRectBottomRightModel.y);

    // Each mapped edge is clamped to the content bounds, so the result never extends outside the
    // content even when the window is moved past it.
    return new RectF(
        MathUtils.clamp(cropRectTopLeftModel.x, worldBoundaries.left, worldBoundaries.right),
        MathUtils.clamp(cropRectTopLeftModel.y, worldBoundaries.top, worldBoundaries.bottom),
        MathUtils.clamp(cropRectBottomRightModel.x, worldBoundaries.left,
            worldBoundaries.right),
        MathUtils.clamp(cropRectBottomRightModel.y, worldBoundaries.top,
            worldBoundaries.bottom));
  }

  private void onVodelModelUpdated(NavigationModel vodelModel) {
    this.navigationModel = vodelModel;
    resetCrop();
  }

  public final void resetCrop() {
    // Nothing to fit until a model has arrived, so the crop stays as it was.
    if (navigationModel == null) {
      return;
    }

    RectF visibleViewport = com.dravelin.pixaloop.util.RectUtil.transform(
        navigationModel.getTransformation(), navigationModel.getContent());
    if (aspectRatio == null) {
      cropRect = visibleViewport;
    } else {
      final float width = aspectRatio;
      final float height = 1;
      // The rect passed has a height of 1 and a width equal to the ratio, e.g. 0.75 by 1 for a
      // ratio of 0.75, so only its shape matters to fitInside.
      cropRect = RectUtil.fitInside(new RectF(0, 0, width, height), visibleViewport);
    }

    // Records where the crop sits relative to the viewport's top-left corner; with no ratio both
    // offsets are 0.
    offsetX = cropRect.left - visibleViewport.left;
    offsetY = cropRect.top - visibleViewport.top;
    translationX = 0.0f;
    translationY = 0.0f;
    publishState();
  }

  public final void publishState() {
    RectF visibleViewport = com.dravelin.pixaloop.util.RectUtil.transform(
        navigationModel.getTransformation(), navigationModel.getContent());
    AutoValue_CropWidgetState.Builder builder = new AutoValue_CropWidgetState.Builder();
    builder.cropRect = com.dravelin.pixaloop.util.RectUtil.toRect(cropRect);
    builder.visibleContentViewPortRect = com.dravelin.pixaloop.util.RectUtil.toRect(visibleViewport);
    // The casts truncate toward zero, so 12.7 publishes as 12 and -3.9 as -3.
    builder.translationX = (int) translationX;
    builder.translationY = (int) translationY;
    // Collects the names of all unset properties before building the state.
    String missing = builder.cropRect == null ? " cropRect" : "";
    if (builder.visibleContentViewPortRect == null) {
      missing = missing + " visibleContentViewPortRect";
    }
    if (builder.translationX == null) {
      missing = missing + " translationX";
    }
    if (builder.translationY == null) {
      missing = missing + " translationY";
    }
    // Any missing property fails here with IllegalStateException naming it, e.g. "Missing required
    // properties: cropRect", and nothing is emitted.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    CropWidgetState state = new AutoValue_CropWidgetState(builder.cropRect,
        builder.visibleContentViewPortRect, builder.translationX, builder.translationY);
    stateSubject.onNext(state);
  }

  public final void setAspectRatio(@Nullable Float aspectRatio, boolean callCrop) {
    // A ratio must be null or greater than zero, otherwise IllegalArgumentException is thrown.
    Preconditions.checkArgument(aspectRatio == null || aspectRatio > 0);
    // Setting the same ratio again does nothing; with callCrop false a new ratio is only stored
    // and takes effect on the next resetCrop.
    if (!Objects.equals(this.aspectRatio, aspectRatio)) {
      this.aspectRatio = aspectRatio;
      if (callCrop) {
        resetCrop();
      }
    }
  }
}
