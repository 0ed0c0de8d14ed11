/*
 * Describes a smoke effect: an optional effect id, five floats for grain, speed, opacity, drift
 * and softness, a center point and a list of strokes. Accessors use bare property names instead of
 * get prefixes, and the Builder's setters use the same names. The constructor rejects null
 * references, and equals and hashCode cover all eight fields, matching floats by bit pattern. The
 * Builder's autoBuild() throws IllegalStateException naming every field never set, and otherwise
 * constructs AutoValue_SmokeModel. toBuilder() starts a Builder from an existing model.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;
import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.Optional;
import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link SmokeModel}. */
abstract class $AutoValue_SmokeModel extends SmokeModel {
  private final Optional<String> effectId;
  private final float grain;
  private final float speed;
  private final float opacity;
  private final float drift;
  private final float softness;
  private final PointF center;
  private final ImmutableList<StrokeData> strokes;

  /**
   * effectId, center and strokes are checked in that order, so the exception names the first null
   * among them; float arguments cannot be null.
   */
  $AutoValue_SmokeModel(Optional<String> effectId, float grain, float speed, float opacity, float drift, float softness, PointF center, ImmutableList<StrokeData> strokes) {
    if (effectId == null) {
      throw new NullPointerException("Null effectId");
    }
    this.effectId = effectId;
    this.grain = grain;
    this.speed = speed;
    this.opacity = opacity;
    this.drift = drift;
    this.softness = softness;
    if (center == null) {
      throw new NullPointerException("Null center");
    }
    this.center = center;
    if (strokes == null) {
      throw new NullPointerException("Null strokes");
    }
    this.strokes = strokes;
  }

  @Override
  public Optional<String> effectId() {
    return effectId;
  }

  @Override
  public float grain() {
    return grain;
  }

  @Override
  public float speed() {
    return speed;
  }

  @Override
  public float opacity() {
    return opacity;
  }

  @Override
  public float drift() {
    return drift;
  }

  @Override
  public float softness() {
    return softness;
  }

  @Override
  public PointF center() {
    return center;
  }

  @Override
  public ImmutableList<StrokeData> strokes() {
    return strokes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Works with any SmokeModel through its accessors, so equality holds across subclasses that
    // report equal values.
    if (o instanceof SmokeModel) {
      SmokeModel that = (SmokeModel) o;
      return this.effectId.equals(that.effectId())
          && Float.floatToIntBits(this.grain) == Float.floatToIntBits(that.grain())
          && Float.floatToIntBits(this.speed) == Float.floatToIntBits(that.speed())
          && Float.floatToIntBits(this.opacity) == Float.floatToIntBits(that.opacity())
          && Float.floatToIntBits(this.drift) == Float.floatToIntBits(that.drift())
          && Float.floatToIntBits(this.softness) == Float.floatToIntBits(that.softness())
          && this.center.equals(that.center())
          && this.strokes.equals(that.strokes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before each of the eight fields is XORed in, so the
    // order of the fields matters and int overflow wraps silently. Floats enter through
    // floatToIntBits so that models equal under equals hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= effectId.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(grain);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(speed);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(opacity);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(drift);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(softness);
    h$ *= 1000003;
    h$ ^= center.hashCode();
    h$ *= 1000003;
    h$ ^= strokes.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SmokeModel{"
        + "effectId=" + effectId + ", "
        + "grain=" + grain + ", "
        + "speed=" + speed + ", "
        + "opacity=" + opacity + ", "
        + "drift=" + drift + ", "
        + "softness=" + softness + ", "
        + "center=" + center + ", "
        + "strokes=" + strokes
        + "}";
  }

  @Override
  public SmokeModel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends SmokeModel.Builder {
    /**
     * Preset to empty, so effectId need not be set before autoBuild().
     */
    private Optional<String> effectId = Optional.empty();
    /**
     * The five float slots are boxed and start null; each must be set through its setter or
     * through toBuilder() before autoBuild() succeeds.
     */
    private Float grain;
    private Float speed;
    private Float opacity;
    private Float drift;
    private Float softness;
    private PointF center;
    private ImmutableList<StrokeData> strokes;

    Builder() {
    }

    /**
     * Copies all eight values and boxes the floats, so autoBuild() on an unchanged copy gives a
     * model equal to source.
     */
    private Builder(SmokeModel source) {
      this.effectId = source.effectId();
      this.grain = source.grain();
      this.speed = source.speed();
      this.opacity = source.opacity();
      this.drift = source.drift();
      this.softness = source.softness();
      this.center = source.center();
      this.strokes = source.strokes();
    }

    @Override
    public SmokeModel.Builder grain(float grain) {
      this.grain = grain;
      return this;
    }

    @Override
    public SmokeModel.Builder speed(float speed) {
      this.speed = speed;
      return this;
    }

    @Override
    public SmokeModel.Builder opacity(float opacity) {
      this.opacity = opacity;
      return this;
    }

    @Override
    public SmokeModel.Builder drift(float drift) {
      this.drift = drift;
      return this;
    }

    @Override
    public SmokeModel.Builder softness(float softness) {
      this.softness = softness;
      return this;
    }

    @Override
    public SmokeModel.Builder center(PointF center) {
      // A null center fails here immediately, while a center that was never set only fails later
      // in autoBuild().
      if (center == null) {
        throw new NullPointerException("Null center");
      }
      this.center = center;
      return this;
    }

    @Override
    public SmokeModel.Builder effectId(@Nullable String effectId) {
      // Passing null clears the effect id to Optional.empty().
      this.effectId = Optional.ofNullable(effectId);
      return this;
    }

    @Override
    public SmokeModel.Builder strokes(List<StrokeData> strokes) {
      // Stores an immutable list; ImmutableList.copyOf throws NullPointerException for a null list
      // or any null stroke.
      this.strokes = ImmutableList.copyOf(strokes);
      return this;
    }

    @Override
    public SmokeModel autoBuild() {
      // Each unset field appends its name after a space, so with drift and softness unset the
      // error reads "Missing required properties: drift softness".
      String missing = "";
      if (this.effectId == null) {
        missing += " effectId";
      }
      if (this.grain == null) {
        missing += " grain";
      }
      if (this.speed == null) {
        missing += " speed";
      }
      if (this.opacity == null) {
        missing += " opacity";
      }
      if (this.drift == null) {
        missing += " drift";
      }
      if (this.softness == null) {
        missing += " softness";
      }
      if (this.center == null) {
        missing += " center";
      }
      if (this.strokes == null) {
        missing += " strokes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the float fields, which the checks above have shown to be non-null.
      return new AutoValue_SmokeModel(effectId, grain, speed, opacity, drift, softness, center, strokes);
    }
  }
}
