/*
 * Describes a sparkles effect: an optional effect id, a float size, an int frequency, float
 * density and opacity, and a list of strokes. Values are read through bare-named accessors and are
 * compared, hashed and printed across all six fields. The Builder keeps the numbers boxed so
 * autoBuild() can list those never set, and it defaults effectId to empty. autoBuild() constructs
 * AutoValue_SparklesModel once every field is present, and toBuilder() seeds a Builder from an
 * existing model.
 */
package com.dravelin.pixaloop.features;

import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.Optional;
import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link SparklesModel}. */
abstract class $AutoValue_SparklesModel extends SparklesModel {
  private final Optional<String> effectId;
  private final float size;
  private final int frequency;
  private final float density;
  private final float opacity;
  private final ImmutableList<StrokeData> strokes;

  $AutoValue_SparklesModel(Optional<String> effectId, float size, int frequency, float density, float opacity, ImmutableList<StrokeData> strokes) {
    if (effectId == null) {
      throw new NullPointerException("Null effectId");
    }
    this.effectId = effectId;
    this.size = size;
    this.frequency = frequency;
    this.density = density;
    this.opacity = opacity;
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
  public float size() {
    return size;
  }

  @Override
  public int frequency() {
    return frequency;
  }

  @Override
  public float density() {
    return density;
  }

  @Override
  public float opacity() {
    return opacity;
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
    if (o instanceof SparklesModel) {
      SparklesModel that = (SparklesModel) o;
      // frequency is an int and is compared directly, while the float fields compare by bit
      // pattern, so NaN matches NaN.
      return this.effectId.equals(that.effectId())
          && Float.floatToIntBits(this.size) == Float.floatToIntBits(that.size())
          && this.frequency == that.frequency()
          && Float.floatToIntBits(this.density) == Float.floatToIntBits(that.density())
          && Float.floatToIntBits(this.opacity) == Float.floatToIntBits(that.opacity())
          && this.strokes.equals(that.strokes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= effectId.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(size);
    h$ *= 1000003;
    // The int frequency is XORed in unchanged; for example, a frequency of 3 flips the two lowest
    // bits of the running value.
    h$ ^= frequency;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(density);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(opacity);
    h$ *= 1000003;
    h$ ^= strokes.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SparklesModel{"
        + "effectId=" + effectId + ", "
        + "size=" + size + ", "
        + "frequency=" + frequency + ", "
        + "density=" + density + ", "
        + "opacity=" + opacity + ", "
        + "strokes=" + strokes
        + "}";
  }

  @Override
  public SparklesModel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends SparklesModel.Builder {
    private Optional<String> effectId = Optional.empty();
    private Float size;
    /**
     * A boxed Integer, so an unset frequency is null and can be told apart from a frequency set to
     * 0.
     */
    private Integer frequency;
    private Float density;
    private Float opacity;
    private ImmutableList<StrokeData> strokes;

    Builder() {
    }

    /**
     * Boxes each primitive from source and leaves no field null, so autoBuild() passes its checks
     * on an unchanged copy.
     */
    private Builder(SparklesModel source) {
      this.effectId = source.effectId();
      this.size = source.size();
      this.frequency = source.frequency();
      this.density = source.density();
      this.opacity = source.opacity();
      this.strokes = source.strokes();
    }

    @Override
    public SparklesModel.Builder size(float size) {
      this.size = size;
      return this;
    }

    @Override
    public SparklesModel.Builder frequency(int frequency) {
      this.frequency = frequency;
      return this;
    }

    @Override
    public SparklesModel.Builder density(float density) {
      this.density = density;
      return this;
    }

    @Override
    public SparklesModel.Builder opacity(float opacity) {
      this.opacity = opacity;
      return this;
    }

    @Override
    public SparklesModel.Builder effectId(@Nullable String effectId) {
      // null leads to Optional.empty() rather than to an exception.
      this.effectId = Optional.ofNullable(effectId);
      return this;
    }

    @Override
    public SparklesModel.Builder strokes(List<StrokeData> strokes) {
      // copyOf rejects a null list or a null element with NullPointerException, before autoBuild()
      // runs.
      this.strokes = ImmutableList.copyOf(strokes);
      return this;
    }

    @Override
    public SparklesModel autoBuild() {
      // With size and frequency unset, the exception message is "Missing required properties: size
      // frequency".
      String missing = "";
      if (this.effectId == null) {
        missing += " effectId";
      }
      if (this.size == null) {
        missing += " size";
      }
      if (this.frequency == null) {
        missing += " frequency";
      }
      if (this.density == null) {
        missing += " density";
      }
      if (this.opacity == null) {
        missing += " opacity";
      }
      if (this.strokes == null) {
        missing += " strokes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // size, frequency, density and opacity are unboxed here and are non-null after the checks
      // above.
      return new AutoValue_SparklesModel(effectId, size, frequency, density, opacity, strokes);
    }
  }
}
