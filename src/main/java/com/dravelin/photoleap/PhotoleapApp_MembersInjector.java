package com.dravelin.photoleap;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Implements MembersInjector for PhotoleapApp, and its body declares one injection method that injects nothing.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhotoleapApp_MembersInjector implements MembersInjector<PhotoleapApp> {
  @Override
  public void injectMembers(PhotoleapApp instance) {
  }
}
