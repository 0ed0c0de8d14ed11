/*
 * Dagger members-injector type for VideoGalleryFragment, whose injected member is its
 * viewModelFactory field.
 */
package com.dravelin.pixaloop.imports.music;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VideoGalleryFragment_MembersInjector implements MembersInjector<VideoGalleryFragment> {
  @Override
  public void injectMembers(VideoGalleryFragment instance) {

  }
}
