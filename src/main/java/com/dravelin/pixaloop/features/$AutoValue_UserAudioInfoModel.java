/*
 * Holds an audio path and a whole-second duration as an immutable value, with equality, hashing
 * and text built from both fields. Its Builder requires both fields before build constructs
 * AutoValue_UserAudioInfoModel, and toBuilder starts a Builder from an existing value.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link UserAudioInfoModel}. */
abstract class $AutoValue_UserAudioInfoModel extends UserAudioInfoModel {
  private final String path;
  private final int durationSeconds;

  $AutoValue_UserAudioInfoModel(String path, int durationSeconds) {
    // A null path fails here at once, so equals and hashCode can call path's methods without a
    // null check.
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    this.durationSeconds = durationSeconds;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public int getDurationSeconds() {
    return durationSeconds;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserAudioInfoModel) {
      UserAudioInfoModel that = (UserAudioInfoModel) o;
      return this.path.equals(that.getPath())
          && this.durationSeconds == that.getDurationSeconds();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in path and then duration by multiply-and-XOR. For a path whose hash is 97, the first
    // step gives 1000003 ^ 97 = 999970, and the next multiply overflows and wraps as int
    // arithmetic does.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= durationSeconds;
    return h$;
  }

  @Override
  public String toString() {
    return "UserAudioInfoModel{"
        + "path=" + path + ", "
        + "durationSeconds=" + durationSeconds
        + "}";
  }

  @Override
  public UserAudioInfoModel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends UserAudioInfoModel.Builder {
    private String path;
    /**
     * Boxed so that null marks an unset duration; zero is a valid set value and passes build.
     */
    private Integer durationSeconds;

    Builder() {
    }

    /**
     * Copies both fields, so calling build straight away gives a value equal to the source.
     */
    private Builder(UserAudioInfoModel source) {
      this.path = source.getPath();
      this.durationSeconds = source.getDurationSeconds();
    }

    @Override
    public UserAudioInfoModel.Builder setPath(String path) {
      if (path == null) {
        throw new NullPointerException("Null path");
      }
      this.path = path;
      return this;
    }

    @Override
    public UserAudioInfoModel.Builder setDurationSeconds(int durationSeconds) {
      this.durationSeconds = durationSeconds;
      return this;
    }


    @Override
    public UserAudioInfoModel build() {
      String missing = "";
      if (this.path == null) {
        missing += " path";
      }
      if (this.durationSeconds == null) {
        missing += " durationSeconds";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserAudioInfoModel(path, durationSeconds);
    }
  }
}
