/*
 * Pairs an optional filter name with a float strength, and compares, hashes and prints by both.
 * Its Builder takes the name already wrapped in an Optional, rejecting a null Optional but
 * allowing an empty one. strength is kept boxed so build() can report it as missing. toBuilder()
 * seeds a Builder from an existing model.
 */
package com.dravelin.pixaloop.features;

import java.util.Optional;
import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link FiltersModel}. */
abstract class $AutoValue_FiltersModel extends FiltersModel {
  private final Optional<String> filterName;
  private final float strength;

  $AutoValue_FiltersModel(Optional<String> filterName, float strength) {
    if (filterName == null) {
      throw new NullPointerException("Null filterName");
    }
    this.filterName = filterName;
    this.strength = strength;
  }

  @Override
  public Optional<String> getFilterName() {
    return filterName;
  }

  @Override
  public float getStrength() {
    return strength;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FiltersModel) {
      FiltersModel that = (FiltersModel) o;
      // strength is matched by float bits, so 1.0f equals 1.0f but 0.0f and -0.0f count as
      // different strengths.
      return this.filterName.equals(that.getFilterName())
          && Float.floatToIntBits(this.strength) == Float.floatToIntBits(that.getStrength());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= filterName.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(strength);
    return h$;
  }

  @Override
  public String toString() {
    return "FiltersModel{"
        + "filterName=" + filterName + ", "
        + "strength=" + strength
        + "}";
  }

  @Override
  public FiltersModel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends FiltersModel.Builder {
    /**
     * Empty by default, so a builder given only a strength builds a model with no filter name.
     */
    private Optional<String> filterName = Optional.empty();
    private Float strength;

    Builder() {
    }

    private Builder(FiltersModel source) {
      this.filterName = source.getFilterName();
      this.strength = source.getStrength();
    }

    @Override
    public FiltersModel.Builder setFilterName(Optional<String> filterName) {
      if (filterName == null) {
        throw new NullPointerException("Null filterName");
      }
      this.filterName = filterName;
      return this;
    }

    @Override
    public FiltersModel.Builder setStrength(float strength) {
      this.strength = strength;
      return this;
    }


    @Override
    public FiltersModel build() {
      // A new Builder without a setStrength call fails with "Missing required properties:
      // strength".
      String missing = "";
      if (this.filterName == null) {
        missing += " filterName";
      }
      if (this.strength == null) {
        missing += " strength";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FiltersModel(filterName, strength);
    }
  }
}
