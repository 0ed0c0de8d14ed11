/*
 * Wraps an optional audio item and optional user audio info as an immutable value, with null-aware
 * equality and hashing and a Builder that copies or edits them. Neither property is required, so
 * build never rejects a Builder, and a fresh Builder yields a model with both values null.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

abstract class $AutoValue_MusicModel extends MusicModel {

  public final @Nullable AudioModelItem audioItem;
  public final @Nullable UserAudioInfoModel userAudioInfo;

  public $AutoValue_MusicModel(
      @Nullable AudioModelItem audioItem,
      @Nullable UserAudioInfoModel userAudioInfo) {
    this.audioItem = audioItem;
    this.userAudioInfo = userAudioInfo;
  }

  @Nullable
  @Override
  public final AudioModelItem getAudioModelItem() {
    return audioItem;
  }

  @Nullable
  @Override
  public final UserAudioInfoModel getUserAudioInfo() {
    return userAudioInfo;
  }

  @Override
  public final String toString() {
    return "MusicModel{"
        + "audioItem=" + audioItem + ", "
        + "userAudioInfo=" + userAudioInfo
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MusicModel) {
      MusicModel that = (MusicModel) o;
      // Each field is compared null-safely: two nulls match, otherwise this side's value decides
      // through its own equals, given the other object's getter result.
      return (this.audioItem == null ? that.getAudioModelItem() == null : this.audioItem.equals(that.getAudioModelItem()))
           && (this.userAudioInfo == null ? that.getUserAudioInfo() == null : this.userAudioInfo.equals(that.getUserAudioInfo()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0, so a model with both fields null hashes to 1000003 * 1000003,
    // which wraps in int arithmetic to -721379959.
    h$ ^= (audioItem == null) ? 0 : audioItem.hashCode();
    h$ *= 1000003;
    h$ ^= (userAudioInfo == null) ? 0 : userAudioInfo.hashCode();
    return h$;
  }

  @Override
  public final MusicModel.Builder toBuilder() {
    return new $AutoValue_MusicModel.Builder(this);
  }

  public static final class Builder extends MusicModel.Builder {
    public @Nullable AudioModelItem audioItem;
    public @Nullable UserAudioInfoModel userAudioInfo;
    public Builder() {
    }
    /**
     * Copies the source's current values, so toBuilder followed by build gives an equal model when
     * nothing is changed.
     */
    public Builder(MusicModel source) {
      this.audioItem = source.getAudioModelItem();
      this.userAudioInfo = source.getUserAudioInfo();
    }
    @Override
    public final MusicModel.Builder setAudioModelItem(@Nullable AudioModelItem audioItem) {
      this.audioItem = audioItem;
      return this;
    }
    @Override
    public final MusicModel.Builder setUserAudioInfo(@Nullable UserAudioInfoModel userAudioInfo) {
      this.userAudioInfo = userAudioInfo;
      return this;
    }
    @Override
    public final MusicModel build() {
      return new AutoValue_MusicModel(
          this.audioItem,
          this.userAudioInfo);
    }
  }

}
