/*
 * Dagger Factory for AudioBarsProvider: each get() call runs the no-argument constructor, which
 * starts a fresh audio HandlerThread.
 */
package com.dravelin.pixaloop.audio.trim;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioBarsProvider_Factory implements Factory<AudioBarsProvider> {
  @Override
  public AudioBarsProvider get() {
    return new AudioBarsProvider();
  }

  public static final class InstanceHolder {
  }
}
