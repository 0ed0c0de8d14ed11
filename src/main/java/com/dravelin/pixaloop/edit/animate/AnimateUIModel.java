package com.dravelin.pixaloop.edit.animate;

import android.graphics.PointF;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.dravelin.common.render.ltview.NavigationModel;

import java.util.EnumSet;

import javax.annotation.Nullable;

/**
 * Immutable snapshot of everything AnimateView draws. If any of the three lists is null, the view
 * draws nothing.
 */
@AutoValue
public abstract class AnimateUIModel {

  /** Arrows to draw, each defined by points in model space. */
  @Nullable
  public abstract ImmutableList<ArrowUIModel> getArrows();

  /**
   * Polylines in model space. Each inner list needs at least one point, because the view reads its
   * first point.
   */
  @Nullable
  public abstract ImmutableList<ImmutableList<PointF>> getGeometricArrows();

  /** Anchors to draw, each defined by a point in model space. */
  @Nullable
  public abstract ImmutableList<PointF> getAnchors();

  /** Current selected index in the {@link #getGeometricArrows()} list. */
  public abstract int getSelectedGeometricArrow();

  /** The navigation model mapping model space to view space. */
  @Nullable
  public abstract NavigationModel getNavigationModel();

  public abstract boolean isVisible();

  /** The features drawn in the highlighted color. */
  public abstract EnumSet<HighlightedFeature> getHighlighted();

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setGeometricArrows(ImmutableList<ImmutableList<PointF>> arrows);

    public abstract Builder setAnchors(ImmutableList<PointF> anchors);

    public abstract Builder setArrows(ImmutableList<ArrowUIModel> firstArrow);

    /**
     * An index outside the geometric arrow list leaves every arrow drawn unselected.
     */
    public abstract Builder setSelectedGeometricArrow(int selectedGeometricArrow);

    public abstract Builder setNavigationModel(NavigationModel navigationModel);

    public abstract Builder setVisible(boolean visible);

    /**
     * Required and never null; the builder rejects null.
     */
    public abstract Builder setHighlighted(EnumSet<HighlightedFeature> highlighted);

    public abstract AnimateUIModel build();
  }
}
