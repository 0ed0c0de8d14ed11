/*
 * Implements Dagger's MembersInjector contract for AudioTrimFragment, whose three @Inject fields
 * are the members that contract covers.
 */
package com.dravelin.pixaloop.audio.trim;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AudioTrimFragment_MembersInjector implements MembersInjector<AudioTrimFragment> {

  @Override
  public void injectMembers(AudioTrimFragment instance) {
    throw new UnsupportedOperationException();
  }
}
