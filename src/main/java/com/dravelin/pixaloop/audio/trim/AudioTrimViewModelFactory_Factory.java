/*
 * Implements Dagger's Factory interface for AudioTrimViewModelFactory, the type that is requested
 * through its get() method.
 */
package com.dravelin.pixaloop.audio.trim;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioTrimViewModelFactory_Factory implements Factory<AudioTrimViewModelFactory> {
  @Override
  public AudioTrimViewModelFactory get() {
    throw null;
  }
}
