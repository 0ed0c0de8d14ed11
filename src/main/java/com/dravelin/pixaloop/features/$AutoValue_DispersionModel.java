/*
 * Describes a dispersion effect: an optional effect id, four float tuning values, a center point
 * and a list of strokes. The constructor rejects null reference fields, and equals and hashCode
 * compare all seven values, treating floats by bit pattern. The Builder records fields one at a
 * time in boxed or Optional slots. Its buildUnchecked() method throws IllegalStateException naming
 * every field still unset, and otherwise constructs AutoValue_DispersionModel. toBuilder()
 * pre-fills a Builder from an existing model.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;
import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.Optional;
import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link DispersionModel}. */
abstract class $AutoValue_DispersionModel extends DispersionModel {
  private final Optional<String> effectId;
  private final float opacity;
  private final float falloff;
  private final float randomness;
  private final float spread;
  /**
   * Compared through PointF.equals, so two models whose centers have the same x and y are equal.
   */
  private final PointF center;
  private final ImmutableList<StrokeData> strokes;

  $AutoValue_DispersionModel(Optional<String> effectId, float opacity, float falloff, float randomness, float spread, PointF center, ImmutableList<StrokeData> strokes) {
    if (effectId == null) {
      throw new NullPointerException("Null effectId");
    }
    this.effectId = effectId;
    this.opacity = opacity;
    this.falloff = falloff;
    this.randomness = randomness;
    this.spread = spread;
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
  public Optional<String> getEffectId() {
    return effectId;
  }

  @Override
  public float getOpacity() {
    return opacity;
  }

  @Override
  public float getFalloff() {
    return falloff;
  }

  @Override
  public float getRandomness() {
    return randomness;
  }

  @Override
  public float getSpread() {
    return spread;
  }

  @Override
  public PointF getCenter() {
    return center;
  }

  @Override
  public ImmutableList<StrokeData> getStrokes() {
    return strokes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DispersionModel) {
      DispersionModel that = (DispersionModel) o;
      // effectId is an Optional, so it matches only when both sides are empty or both hold equal
      // strings.
      return this.effectId.equals(that.getEffectId())
          && Float.floatToIntBits(this.opacity) == Float.floatToIntBits(that.getOpacity())
          && Float.floatToIntBits(this.falloff) == Float.floatToIntBits(that.getFalloff())
          && Float.floatToIntBits(this.randomness) == Float.floatToIntBits(that.getRandomness())
          && Float.floatToIntBits(this.spread) == Float.floatToIntBits(that.getSpread())
          && this.center.equals(that.getCenter())
          && this.strokes.equals(that.getStrokes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in declaration order, so swapping two float values such as opacity and
    // falloff normally changes the hash even though the same numbers are present.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= effectId.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(opacity);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(falloff);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(randomness);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(spread);
    h$ *= 1000003;
    h$ ^= center.hashCode();
    h$ *= 1000003;
    h$ ^= strokes.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DispersionModel{"
        + "effectId=" + effectId + ", "
        + "opacity=" + opacity + ", "
        + "falloff=" + falloff + ", "
        + "randomness=" + randomness + ", "
        + "spread=" + spread + ", "
        + "center=" + center + ", "
        + "strokes=" + strokes
        + "}";
  }

  @Override
  public DispersionModel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends DispersionModel.Builder {
    /**
     * Starts empty, so effectId is optional for buildUnchecked(); the other fields start null and
     * must be set.
     */
    private Optional<String> effectId = Optional.empty();
    /**
     * Boxed so an unset float stays null and can be reported; setOpacity autoboxes its argument.
     */
    private Float opacity;
    private Float falloff;
    private Float randomness;
    private Float spread;
    private PointF center;
    private ImmutableList<StrokeData> strokes;

    Builder() {
    }

    /**
     * Each float getter result is boxed on assignment, so a copied builder has every field set and
     * buildUnchecked() succeeds without further calls.
     */
    private Builder(DispersionModel source) {
      this.effectId = source.getEffectId();
      this.opacity = source.getOpacity();
      this.falloff = source.getFalloff();
      this.randomness = source.getRandomness();
      this.spread = source.getSpread();
      this.center = source.getCenter();
      this.strokes = source.getStrokes();
    }

    @Override
    public DispersionModel.Builder setOpacity(float opacity) {
      this.opacity = opacity;
      return this;
    }

    @Override
    public DispersionModel.Builder setFalloff(float falloff) {
      this.falloff = falloff;
      return this;
    }

    @Override
    public DispersionModel.Builder setRandomness(float randomness) {
      this.randomness = randomness;
      return this;
    }

    @Override
    public DispersionModel.Builder setSpread(float spread) {
      this.spread = spread;
      return this;
    }

    @Override
    public DispersionModel.Builder setCenter(PointF center) {
      // A null center is rejected at once here, while a center that was never set only shows up
      // when buildUnchecked() runs.
      if (center == null) {
        throw new NullPointerException("Null center");
      }
      this.center = center;
      return this;
    }

    @Override
    public DispersionModel.Builder setEffectId(@Nullable String effectId) {
      // null becomes Optional.empty(), which also removes an effect id carried over through
      // toBuilder().
      this.effectId = Optional.ofNullable(effectId);
      return this;
    }

    @Override
    public DispersionModel.Builder setStrokes(List<StrokeData> strokes) {
      // copyOf throws NullPointerException on a null list or on any null stroke element.
      this.strokes = ImmutableList.copyOf(strokes);
      return this;
    }

    @Override
    public DispersionModel buildUnchecked() {
      // Collects every absent name with a leading space; for example, with only center and strokes
      // unset the message is "Missing required properties: center strokes".
      String missing = "";
      if (this.effectId == null) {
        missing += " effectId";
      }
      if (this.opacity == null) {
        missing += " opacity";
      }
      if (this.falloff == null) {
        missing += " falloff";
      }
      if (this.randomness == null) {
        missing += " randomness";
      }
      if (this.spread == null) {
        missing += " spread";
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
      // The boxed floats are unboxed here, and the checks above guarantee that none is null.
      return new AutoValue_DispersionModel(effectId, opacity, falloff, randomness, spread, center, strokes);
    }
  }
}
