/*
 * Immutable value for one smoke particle: its position in the source, its size, an integer type,
 * and per-particle phase, scale, depth, direction, flip, rotation and fade. Two accessors are
 * named differently from their fields: position() returns positionInSource and slot() returns
 * type. equals reads the other particle through those accessor names.
 */
package com.dravelin.pixaloop.render.smoke;

import android.graphics.PointF;
import android.util.SizeF;

final class AutoValue_SmokeProcessor_SmokeParticle extends SmokeProcessor.SmokeParticle {

  /**
   * Stored as the given PointF reference; PointF is mutable, so later changes to that object show
   * through position().
   */
  public final PointF positionInSource;

  public final SizeF size;

  public final int type;

  public final float phase;

  public final float scale;

  public final float depth;

  public final float direction;

  public final int flip;

  public final float rotation;

  public final float fade;

  public AutoValue_SmokeProcessor_SmokeParticle(
      PointF positionInSource,
      SizeF size,
      int type,
      float phase,
      float scale,
      float depth,
      float direction,
      int flip,
      float rotation,
      float fade) {
    this.positionInSource = positionInSource;
    this.size = size;
    this.type = type;
    this.phase = phase;
    this.scale = scale;
    this.depth = depth;
    this.direction = direction;
    this.flip = flip;
    this.rotation = rotation;
    this.fade = fade;
  }

  @Override
  public final PointF position() {
    return positionInSource;
  }

  @Override
  public final SizeF size() {
    return size;
  }

  /**
   * slot() is the accessor for the type field, so callers read it under this name.
   */
  @Override
  public final int slot() {
    return type;
  }

  @Override
  public final float phase() {
    return phase;
  }

  @Override
  public final float scale() {
    return scale;
  }

  @Override
  public final float depth() {
    return depth;
  }

  @Override
  public final float direction() {
    return direction;
  }

  @Override
  public final int flip() {
    return flip;
  }

  @Override
  public final float rotation() {
    return rotation;
  }

  @Override
  public final float fade() {
    return fade;
  }

  @Override
  public final String toString() {
    // The labels use the field names, so positionInSource and type appear here rather than
    // position and slot.
    return "SmokeParticle{"
        + "positionInSource=" + positionInSource + ", "
        + "size=" + size + ", "
        + "type=" + type + ", "
        + "phase=" + phase + ", "
        + "scale=" + scale + ", "
        + "depth=" + depth + ", "
        + "direction=" + direction + ", "
        + "flip=" + flip + ", "
        + "rotation=" + rotation + ", "
        + "fade=" + fade
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmokeProcessor.SmokeParticle) {
      SmokeProcessor.SmokeParticle that = (SmokeProcessor.SmokeParticle) o;
      // A null position or size makes this method and hashCode throw, since both are dereferenced.
      // Floats compare by bit pattern, so NaN equals NaN and 0.0f differs from -0.0f.
      return (this.positionInSource.equals(that.position()))
          && (this.size.equals(that.size()))
          && (this.type == that.slot())
          && (Float.floatToIntBits(this.phase) == Float.floatToIntBits(that.phase()))
          && (Float.floatToIntBits(this.scale) == Float.floatToIntBits(that.scale()))
          && (Float.floatToIntBits(this.depth) == Float.floatToIntBits(that.depth()))
          && (Float.floatToIntBits(this.direction) == Float.floatToIntBits(that.direction()))
          && (this.flip == that.flip())
          && (Float.floatToIntBits(this.rotation) == Float.floatToIntBits(that.rotation()))
          && (Float.floatToIntBits(this.fade) == Float.floatToIntBits(that.fade()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The same multiply-by-1000003-then-XOR chain runs over the ten fields in declaration order;
    // the int fields type and flip are XOR-ed in directly.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= positionInSource.hashCode();
    h$ *= 1000003;
    h$ ^= size.hashCode();
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(phase);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(scale);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(depth);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(direction);
    h$ *= 1000003;
    h$ ^= flip;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(rotation);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(fade);
    return h$;
  }

}
