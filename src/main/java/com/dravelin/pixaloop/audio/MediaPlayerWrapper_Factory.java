/*
 * Dagger factory whose get() builds a new MediaPlayerWrapper on every call through its no-argument
 * constructor; InstanceHolder has no members.
 */
package com.dravelin.pixaloop.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MediaPlayerWrapper_Factory implements Factory<MediaPlayerWrapper> {
  @Override
  public final MediaPlayerWrapper get() {
    return new MediaPlayerWrapper();
  }

  public static final class InstanceHolder {
  }
}
