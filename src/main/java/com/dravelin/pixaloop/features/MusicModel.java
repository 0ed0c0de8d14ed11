/*
 * Immutable music part of the session: an optional audio item and optional user audio info, each
 * null when unset.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MusicModel implements ActivableFeature {
  @Nullable
  public abstract AudioModelItem getAudioModelItem();

  @Nullable
  public abstract UserAudioInfoModel getUserAudioInfo();

  @Override
  public boolean hasAudioSelection() {
    // An audio item without a label does not count as a selection.
    return hasAudioItem() && getAudioModelItem().getLabel().isPresent();
  }

  public boolean hasAudioItem() {
    return getAudioModelItem() != null;
  }

  public boolean isMyBeat() {
    // Expects an audio item to be present; the music click handler creates items enabled only for
    // the user-beat id.
    return getAudioModelItem().isEnabled();
  }

  public static Builder builder() {
    return new $AutoValue_MusicModel.Builder();
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setAudioModelItem(@Nullable AudioModelItem item);

    public abstract Builder setUserAudioInfo(@Nullable UserAudioInfoModel userAudioInfoModel);

    public abstract MusicModel build();
  }
}
