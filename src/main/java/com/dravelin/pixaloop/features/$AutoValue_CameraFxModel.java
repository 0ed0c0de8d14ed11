/*
 * Holds only an optional text label and compares, hashes and prints by that label. Its Builder
 * starts with an empty label, so build() succeeds even when setLabel is never called. toBuilder()
 * copies the current label into a new Builder.
 */
package com.dravelin.pixaloop.features;

import java.util.Optional;
import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link CameraFxModel}. */
abstract class $AutoValue_CameraFxModel extends CameraFxModel {
  private final Optional<String> label;

  $AutoValue_CameraFxModel(Optional<String> label) {
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
  }

  @Override
  public Optional<String> getLabel() {
    return label;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CameraFxModel) {
      CameraFxModel that = (CameraFxModel) o;
      return this.label.equals(that.getLabel());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // An absent label hashes as 1000003 ^ Optional.empty().hashCode(), which is 1000003 ^ 0,
    // giving 1000003.
    h$ ^= label.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CameraFxModel{"
        + "label=" + label
        + "}";
  }

  @Override
  public CameraFxModel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends CameraFxModel.Builder {
    private Optional<String> label = Optional.empty();

    Builder() {
    }

    private Builder(CameraFxModel source) {
      this.label = source.getLabel();
    }

    @Override
    public CameraFxModel.Builder setLabel(@Nullable String label) {
      // Passing null stores Optional.empty(), so setLabel(null) is how a label is cleared.
      this.label = Optional.ofNullable(label);
      return this;
    }

    @Override
    public CameraFxModel build() {
      String missing = "";
      if (this.label == null) {
        missing += " label";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CameraFxModel(label);
    }
  }
}
