/*
 * Represents one audio entry with a name, a volume, an optional label and an enabled flag,
 * compared and hashed by all four values. The Builder keeps the primitives boxed so that unset
 * ones can be detected, and it defaults label to empty. build() fails with a list of whichever of
 * name, volume and enabled were never set. toBuilder() seeds a Builder from an existing item so
 * one can be copied with changes.
 */
package com.dravelin.pixaloop.features;

import java.util.Optional;
import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link AudioModelItem}. */
abstract class $AutoValue_AudioModelItem extends AudioModelItem {
  private final String name;
  private final float volume;
  private final Optional<String> label;
  private final boolean enabled;

  $AutoValue_AudioModelItem(String name, float volume, Optional<String> label, boolean enabled) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.volume = volume;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
    this.enabled = enabled;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public float getVolume() {
    return volume;
  }

  @Override
  public Optional<String> getLabel() {
    return label;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioModelItem) {
      AudioModelItem that = (AudioModelItem) o;
      // volume is compared by float bits, so NaN volumes match each other while 0.0f and -0.0f do
      // not.
      return this.name.equals(that.getName())
          && Float.floatToIntBits(this.volume) == Float.floatToIntBits(that.getVolume())
          && this.label.equals(that.getLabel())
          && this.enabled == that.isEnabled();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(volume);
    h$ *= 1000003;
    h$ ^= label.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
    h$ ^= enabled ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "AudioModelItem{"
        + "name=" + name + ", "
        + "volume=" + volume + ", "
        + "label=" + label + ", "
        + "enabled=" + enabled
        + "}";
  }

  @Override
  public AudioModelItem.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AudioModelItem.Builder {
    private String name;
    private Float volume;
    /**
     * Defaults to empty, so an item built without calling setLabel has no label instead of failing
     * build().
     */
    private Optional<String> label = Optional.empty();
    /**
     * Boxed so null means "not set"; a plain boolean would default to false and hide a forgotten
     * setEnabled call.
     */
    private Boolean enabled;

    Builder() {
    }

    private Builder(AudioModelItem source) {
      this.name = source.getName();
      this.volume = source.getVolume();
      this.label = source.getLabel();
      this.enabled = source.isEnabled();
    }

    @Override
    public AudioModelItem.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public AudioModelItem.Builder setVolume(float volume) {
      this.volume = volume;
      return this;
    }

    @Override
    public AudioModelItem.Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    @Override
    public AudioModelItem.Builder setLabel(@Nullable String label) {
      // Unlike setName, a null argument does not throw here; it stores Optional.empty() and clears
      // the label.
      this.label = Optional.ofNullable(label);
      return this;
    }

    @Override
    public AudioModelItem build() {
      // For example, a builder with only the name set fails with "Missing required properties:
      // volume enabled".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.volume == null) {
        missing += " volume";
      }
      if (this.label == null) {
        missing += " label";
      }
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AudioModelItem(name, volume, label, enabled);
    }
  }
}
