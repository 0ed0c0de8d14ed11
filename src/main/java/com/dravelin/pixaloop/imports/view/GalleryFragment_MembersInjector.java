/*
 * Implements Dagger's MembersInjector for GalleryFragment; create returns a new injector, and the
 * body of injectMembers sets no field on the fragment it receives.
 */
package com.dravelin.pixaloop.imports.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private GalleryFragment_MembersInjector() {}

  public static MembersInjector<GalleryFragment> create() {
    return new GalleryFragment_MembersInjector();
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
  }
}
