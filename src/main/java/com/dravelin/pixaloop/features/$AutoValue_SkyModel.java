/*
 * Holds the sky feature's settings as an immutable value: an optional name, optional mask strokes
 * and sky video, and five float controls. The Builder keeps the floats boxed so that null marks a
 * value that was never set, and build() lists every such value in one exception. toBuilder()
 * copies all eight properties back into a Builder for editing.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.Optional;

abstract class $AutoValue_SkyModel extends SkyModel {
  /**
   * Never null; "no name" is Optional.empty().
   */
  public final Optional<String> name;

  /**
   * Null is a valid, distinct value; equals treats null and an empty list as different.
   */
  @Nullable
  public final ImmutableList<StrokeData> maskStrokes;

  public final float haze;

  public final float ambient;

  public final float details;

  public final float opacity;

  public final float speed;

  @Nullable
  public final OverlayItemModel skyVideoModel;

  /**
   * Only name is checked for null. maskStrokes and skyVideoModel may be null, and the floats are
   * taken as they are, with no range checks.
   */
  public $AutoValue_SkyModel(
      Optional<String> name,
      @Nullable ImmutableList<StrokeData> maskStrokes,
      float haze,
      float ambient,
      float details,
      float opacity,
      float speed,
      @Nullable OverlayItemModel skyVideoModel) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.maskStrokes = maskStrokes;
    this.haze = haze;
    this.ambient = ambient;
    this.details = details;
    this.opacity = opacity;
    this.speed = speed;
    this.skyVideoModel = skyVideoModel;
  }

  @FloatRange
  @Override
  public final float getAmbient() {
    return ambient;
  }

  @Override
  public final float getDetails() {
    return details;
  }

  @Override
  public final float getHaze() {
    return haze;
  }

  /**
   * Floats are compared by bit pattern, so NaN equals NaN, while 0.0f and -0.0f count as
   * different, which keeps equals consistent with hashCode.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SkyModel) {
      SkyModel that = (SkyModel) o;
      return (this.name.equals(that.getName()))
           && ((this.maskStrokes == null) ? (that.getMaskStrokes() == null) : this.maskStrokes.equals(that.getMaskStrokes()))
           && (Float.floatToIntBits(this.haze) == Float.floatToIntBits(that.getHaze()))
           && (Float.floatToIntBits(this.ambient) == Float.floatToIntBits(that.getAmbient()))
           && (Float.floatToIntBits(this.details) == Float.floatToIntBits(that.getDetails()))
           && (Float.floatToIntBits(this.opacity) == Float.floatToIntBits(that.getOpacity()))
           && (Float.floatToIntBits(this.speed) == Float.floatToIntBits(that.getSpeed()))
           && ((this.skyVideoModel == null) ? (that.getSkyVideoModel() == null) : this.skyVideoModel.equals(that.getSkyVideoModel()));
    }
    return false;
  }

  @Nullable
  @Override
  public final ImmutableList<StrokeData> getMaskStrokes() {
    return maskStrokes;
  }

  @Override
  public final Optional<String> getName() {
    return name;
  }

  @Override
  public final float getOpacity() {
    return opacity;
  }

  /**
   * Mixes each property in field order, multiplying by 1000003 and XORing. Nullable references add
   * 0, and floats add their bit pattern.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (maskStrokes == null) ? 0 : maskStrokes.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(haze);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(ambient);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(details);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(opacity);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(speed);
    h$ *= 1000003;
    h$ ^= (skyVideoModel == null) ? 0 : skyVideoModel.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public final OverlayItemModel getSkyVideoModel() {
    return skyVideoModel;
  }

  @Override
  public final float getSpeed() {
    return speed;
  }

  /**
   * Because the copy constructor fills all five floats, a builder obtained here can call build()
   * without setting anything.
   */
  @Override
  public final SkyModel.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public final String toString() {
    return "SkyModel{"
         + "name=" + name + ", "
         + "maskStrokes=" + maskStrokes + ", "
         + "haze=" + haze + ", "
         + "ambient=" + ambient + ", "
         + "details=" + details + ", "
         + "opacity=" + opacity + ", "
         + "speed=" + speed + ", "
         + "skyVideoModel=" + skyVideoModel
         + "}";
  }

  /**
   * The floats are boxed Float, so null means unset. name defaults to Optional.empty() and the two
   * nullable references default to null.
   */
  public static final class Builder extends SkyModel.Builder {
    public Optional<String> name = Optional.empty();
    public ImmutableList<StrokeData> maskStrokes;
    public Float haze;
    public Float ambient;
    public Float details;
    public Float opacity;
    public Float speed;
    public OverlayItemModel skyVideoModel;
    public Builder() {
    }
    /**
     * Unboxes nothing; each float getter result is boxed into the matching Float field.
     */
    public Builder(SkyModel source) {
      this.name = source.getName();
      this.maskStrokes = source.getMaskStrokes();
      this.haze = source.getHaze();
      this.ambient = source.getAmbient();
      this.details = source.getDetails();
      this.opacity = source.getOpacity();
      this.speed = source.getSpeed();
      this.skyVideoModel = source.getSkyVideoModel();
    }
    /**
     * A null argument becomes Optional.empty() rather than being rejected.
     */
    @Override
    public final SkyModel.Builder setName(@Nullable String name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    @Override
    public final SkyModel.Builder setMaskStrokes(ImmutableList<StrokeData> maskStrokes) {
      this.maskStrokes = maskStrokes;
      return this;
    }

    @Override
    public final SkyModel.Builder setHaze(float haze) {
      this.haze = haze;
      return this;
    }

    @Override
    public final SkyModel.Builder setAmbient(float ambient) {
      this.ambient = ambient;
      return this;
    }

    /**
     * The only way to give details a value on a new builder is this method, which sets it to
     * 0.25F. Without it, or a copy from an existing model, build() reports details as missing.
     */
    public final SkyModel.Builder setDetailsToDefault() {
      this.details = 0.25F;
      return this;
    }

    @Override
    public final SkyModel.Builder setOpacity(float opacity) {
      this.opacity = opacity;
      return this;
    }

    @Override
    public final SkyModel.Builder setSpeed(float speed) {
      this.speed = speed;
      return this;
    }

    @Override
    public final SkyModel.Builder setSkyVideoModel(@Nullable OverlayItemModel skyVideoModel) {
      this.skyVideoModel = skyVideoModel;
      return this;
    }

    /**
     * Collects every unset float before throwing. For example, if only haze and speed are unset,
     * the message is "Missing required properties: haze speed".
     */
    @Override
    public final SkyModel build() {
      String missing = "";
      if (this.haze == null) {
        missing += " haze";
      }
      if (this.ambient == null) {
        missing += " ambient";
      }
      if (this.details == null) {
        missing += " details";
      }
      if (this.opacity == null) {
        missing += " opacity";
      }
      if (this.speed == null) {
        missing += " speed";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed floats are unboxed here, which cannot fail because the check above ensured none
      // of them is null.
      return new AutoValue_SkyModel(
          this.name,
          this.maskStrokes,
          this.haze,
          this.ambient,
          this.details,
          this.opacity,
          this.speed,
          this.skyVideoModel);
    }
  }

}
