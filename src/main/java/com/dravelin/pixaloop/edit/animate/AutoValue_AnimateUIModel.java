/*
 * Immutable value class behind AnimateUIModel: it holds the seven properties, compares and hashes
 * them field by field, and supplies the Builder used by toBuilder. The builder's setters only
 * store values, and build checks the three required properties before calling the constructor. The
 * three lists and the navigation model may be null, but highlighted may not. Values are kept by
 * reference, so later changes to the EnumSet passed in show up in the model.
 */
package com.dravelin.pixaloop.edit.animate;

import android.graphics.PointF;

import com.google.common.collect.ImmutableList;
import com.dravelin.common.render.ltview.NavigationModel;

import java.util.EnumSet;

import javax.annotation.Nullable;

final class AutoValue_AnimateUIModel extends AnimateUIModel {

  public final ImmutableList<ImmutableList<PointF>> geometricArrows;
  public final ImmutableList<PointF> anchors;
  public final ImmutableList<ArrowUIModel> arrows;
  public final int selectedGeometricArrow;
  public final NavigationModel navigationModel;
  public final boolean visible;
  public final EnumSet<HighlightedFeature> highlighted;

  /**
   * Stores its arguments as given with no null checks; the Builder's checks are what keep
   * highlighted non-null.
   */
  public AutoValue_AnimateUIModel(
      ImmutableList<ImmutableList<PointF>> geometricArrows,
      ImmutableList<PointF> anchors,
      ImmutableList<ArrowUIModel> arrows,
      int selectedGeometricArrow,
      NavigationModel navigationModel,
      boolean visible,
      EnumSet<HighlightedFeature> highlighted) {
    this.geometricArrows = geometricArrows;
    this.anchors = anchors;
    this.arrows = arrows;
    this.selectedGeometricArrow = selectedGeometricArrow;
    this.navigationModel = navigationModel;
    this.visible = visible;
    this.highlighted = highlighted;
  }

  @Nullable
  @Override
  public ImmutableList<PointF> getAnchors() {
    return anchors;
  }

  @Nullable
  @Override
  public ImmutableList<ArrowUIModel> getArrows() {
    return arrows;
  }

  @Nullable
  @Override
  public ImmutableList<ImmutableList<PointF>> getGeometricArrows() {
    return geometricArrows;
  }

  @Override
  public EnumSet<HighlightedFeature> getHighlighted() {
    return highlighted;
  }

  @Nullable
  @Override
  public NavigationModel getNavigationModel() {
    return navigationModel;
  }

  @Override
  public String toString() {
    return "AnimateUIModel{"
        + "geometricArrows=" + geometricArrows + ", "
        + "anchors=" + anchors + ", "
        + "arrows=" + arrows + ", "
        + "selectedGeometricArrow=" + selectedGeometricArrow + ", "
        + "navigationModel=" + navigationModel + ", "
        + "visible=" + visible + ", "
        + "highlighted=" + highlighted
        + "}";
  }

  /**
   * Accepts any AnimateUIModel, reading the other object through its getters. Nullable fields are
   * equal when both are null, and highlighted is compared directly because build never lets it be
   * null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnimateUIModel) {
      AnimateUIModel that = (AnimateUIModel) o;
      return (this.geometricArrows == null ? that.getGeometricArrows() == null : this.geometricArrows.equals(that.getGeometricArrows()))
          && (this.anchors == null ? that.getAnchors() == null : this.anchors.equals(that.getAnchors()))
          && (this.arrows == null ? that.getArrows() == null : this.arrows.equals(that.getArrows()))
          && this.selectedGeometricArrow == that.getSelectedGeometricArrow()
          && (this.navigationModel == null ? that.getNavigationModel() == null : this.navigationModel.equals(that.getNavigationModel()))
          && this.visible == that.isVisible()
          && this.highlighted.equals(that.getHighlighted());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
    // field's hash. Null fields add 0, and visible adds 1231 or 1237, the values Boolean.hashCode
    // uses, so models that are equal also hash equally.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (geometricArrows == null) ? 0 : geometricArrows.hashCode();
    h$ *= 1000003;
    h$ ^= (anchors == null) ? 0 : anchors.hashCode();
    h$ *= 1000003;
    h$ ^= (arrows == null) ? 0 : arrows.hashCode();
    h$ *= 1000003;
    h$ ^= selectedGeometricArrow;
    h$ *= 1000003;
    h$ ^= (navigationModel == null) ? 0 : navigationModel.hashCode();
    h$ *= 1000003;
    h$ ^= visible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= highlighted.hashCode();
    return h$;
  }

  @Override
  public int getSelectedGeometricArrow() {
    return selectedGeometricArrow;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public AnimateUIModel.Builder toBuilder() {
    // The new builder starts with every property copied from this model, so build() succeeds
    // without any further setter calls.
    return new AutoValue_AnimateUIModel.Builder(this);
  }

  public static final class Builder extends AnimateUIModel.Builder {
    public ImmutableList<ImmutableList<PointF>> geometricArrows;
    public ImmutableList<PointF> anchors;
    public ImmutableList<ArrowUIModel> arrows;
    /**
     * Boxed so that null means not yet set, which build() uses to report missing required values.
     */
    public Integer selectedGeometricArrow;
    public NavigationModel navigationModel;
    public Boolean visible;
    public EnumSet<HighlightedFeature> highlighted;

    public Builder() {
    }

    /**
     * Reads through getters, so any AnimateUIModel can seed a builder.
     */
    public Builder(AnimateUIModel source) {
      this.geometricArrows = source.getGeometricArrows();
      this.anchors = source.getAnchors();
      this.arrows = source.getArrows();
      this.selectedGeometricArrow = source.getSelectedGeometricArrow();
      this.navigationModel = source.getNavigationModel();
      this.visible = source.isVisible();
      this.highlighted = source.getHighlighted();
    }

    @Override
    public AnimateUIModel.Builder setGeometricArrows(ImmutableList<ImmutableList<PointF>> geometricArrows) {
      this.geometricArrows = geometricArrows;
      return this;
    }

    @Override
    public AnimateUIModel.Builder setAnchors(ImmutableList<PointF> anchors) {
      this.anchors = anchors;
      return this;
    }

    @Override
    public AnimateUIModel.Builder setArrows(ImmutableList<ArrowUIModel> arrows) {
      this.arrows = arrows;
      return this;
    }

    @Override
    public AnimateUIModel.Builder setSelectedGeometricArrow(int selectedGeometricArrow) {
      this.selectedGeometricArrow = selectedGeometricArrow;
      return this;
    }

    @Override
    public AnimateUIModel.Builder setNavigationModel(NavigationModel navigationModel) {
      this.navigationModel = navigationModel;
      return this;
    }

    @Override
    public AnimateUIModel.Builder setVisible(boolean visible) {
      this.visible = visible;
      return this;
    }

    @Override
    public AnimateUIModel.Builder setHighlighted(EnumSet<HighlightedFeature> highlighted) {
      // Rejects null at the setter, so the exception is raised at this call rather than at a later
      // build().
      if (highlighted == null) {
        throw new NullPointerException("Null highlighted");
      }
      this.highlighted = highlighted;
      return this;
    }

    @Override
    public AnimateUIModel build() {
      // Collects the names of all unset required properties before failing. For example, a fresh
      // builder with nothing set throws "Missing required properties: selectedGeometricArrow
      // visible highlighted".
      String missing = "";
      if (this.selectedGeometricArrow == null) {
        missing = missing + " selectedGeometricArrow";
      }
      if (this.visible == null) {
        missing = missing + " visible";
      }
      if (this.highlighted == null) {
        missing = missing + " highlighted";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer and Boolean are unboxed here, and the checks above guarantee neither is null.
      return new AutoValue_AnimateUIModel(
          this.geometricArrows,
          this.anchors,
          this.arrows,
          this.selectedGeometricArrow,
          this.navigationModel,
          this.visible,
          this.highlighted);
    }
  }

}
