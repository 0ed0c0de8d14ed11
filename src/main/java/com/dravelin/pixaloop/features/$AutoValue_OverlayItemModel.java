/*
 * Stores an overlay entry as an immutable value of a required label, optional RectF bounds, two
 * floats and an optional Boolean, with a Builder for creating and editing entries. Getters expose
 * the stored fields under other names: getLabel reads name, getBounds reads rect, getRotation
 * reads angle, getScale reads opacity and isVisible reads flip, and equals, hashCode and
 * Builder(source) follow this mapping. The constructor and setLabel both reject a null name with
 * NullPointerException, while build reports unset name, angle or opacity together in one
 * IllegalStateException.
 */
package com.dravelin.pixaloop.features;

import android.graphics.RectF;

import androidx.annotation.Nullable;

abstract class $AutoValue_OverlayItemModel extends OverlayItemModel {

  public final String name;
  public final @Nullable RectF rect;
  public final float angle;
  public final float opacity;
  public final @Nullable Boolean flip;

  public $AutoValue_OverlayItemModel(
      String name,
      @Nullable RectF rect,
      float angle,
      float opacity,
      @Nullable Boolean flip) {
    // Enforcing non-null here, even for direct constructor calls, is what lets equals and hashCode
    // use name without null checks.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // rect is kept as passed; RectF is mutable, so later changes to that object would show through
    // getBounds and alter equals and hashCode results.
    this.rect = rect;
    this.angle = angle;
    this.opacity = opacity;
    this.flip = flip;
  }

  @Override
  public final String getLabel() {
    return name;
  }

  @Nullable
  @Override
  public final RectF getBounds() {
    return rect;
  }

  @Override
  public final float getRotation() {
    return angle;
  }

  @Override
  public final float getScale() {
    return opacity;
  }

  @Nullable
  @Override
  public final Boolean isVisible() {
    return flip;
  }

  @Override
  public final String toString() {
    return "OverlayItemModel{"
        + "name=" + name + ", "
        + "rect=" + rect + ", "
        + "angle=" + angle + ", "
        + "opacity=" + opacity + ", "
        + "flip=" + flip
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OverlayItemModel) {
      OverlayItemModel that = (OverlayItemModel) o;
      return (this.name.equals(that.getLabel()))
           && (this.rect == null ? that.getBounds() == null : this.rect.equals(that.getBounds()))
           && (Float.floatToIntBits(this.angle) == Float.floatToIntBits(that.getRotation()))
           && (Float.floatToIntBits(this.opacity) == Float.floatToIntBits(that.getScale()))
           && (this.flip == null ? that.isVisible() == null : this.flip.equals(that.isVisible()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (rect == null) ? 0 : rect.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(angle);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(opacity);
    h$ *= 1000003;
    h$ ^= (flip == null) ? 0 : flip.hashCode();
    return h$;
  }

  @Override
  public final OverlayItemModel.Builder toBuilder() {
    return new $AutoValue_OverlayItemModel.Builder(this);
  }

  public static final class Builder extends OverlayItemModel.Builder {
    public String name;
    public RectF rect;
    /**
     * Boxed floats let null stand for an unset value; rect and flip may stay null since build does
     * not check them.
     */
    public Float angle;
    public Float opacity;
    public Boolean flip;
    public Builder() {
    }
    public Builder(OverlayItemModel source) {
      this.name = source.getLabel();
      this.rect = source.getBounds();
      this.angle = source.getRotation();
      this.opacity = source.getScale();
      this.flip = source.isVisible();
    }
    @Override
    public final OverlayItemModel.Builder setLabel(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public final OverlayItemModel.Builder setBounds(@Nullable RectF rect) {
      this.rect = rect;
      return this;
    }
    @Override
    public final OverlayItemModel.Builder setRotation(float angle) {
      this.angle = angle;
      return this;
    }
    @Override
    public final OverlayItemModel.Builder setScale(float opacity) {
      this.opacity = opacity;
      return this;
    }
    @Override
    public final OverlayItemModel.Builder setVisible(@Nullable Boolean flip) {
      this.flip = flip;
      return this;
    }
    @Override
    public final OverlayItemModel build() {
      String missing = "";
      // Checks follow field order, e.g. a Builder with only setLabel called fails with "Missing
      // required properties: angle opacity".
      if (this.name == null) {
        missing += " name";
      }
      if (this.angle == null) {
        missing += " angle";
      }
      if (this.opacity == null) {
        missing += " opacity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OverlayItemModel(
          this.name,
          this.rect,
          this.angle,
          this.opacity,
          this.flip);
    }
  }

}
