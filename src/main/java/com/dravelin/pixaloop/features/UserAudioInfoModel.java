package com.dravelin.pixaloop.features;

/**
 * Audio the user imported: the file it was copied to and its length in whole seconds.
 */
public abstract class UserAudioInfoModel {
  public abstract String getPath();

  public abstract int getDurationSeconds();

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new $AutoValue_UserAudioInfoModel.Builder();
  }

  public abstract static class Builder {
    public abstract Builder setPath(String path);

    public abstract Builder setDurationSeconds(int durationSeconds);

    public abstract UserAudioInfoModel build();
  }
}
