/*
 * Dagger factory using the raw Factory interface, so get() is declared to return Object; the
 * suppressed unchecked and rawtypes warnings follow from that raw use.
 */
package com.dravelin.photoleap.analytics.youniverse;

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
public final class AvatarChoosePhotosIntroAnalytics_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
