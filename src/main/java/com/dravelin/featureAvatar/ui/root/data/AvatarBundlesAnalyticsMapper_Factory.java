/*
 * Dagger factory for AvatarBundlesAnalyticsMapper: get() calls the no-argument @Inject constructor
 * and returns a new mapper on every call, with nothing cached. InstanceHolder is empty.
 */
package com.dravelin.featureAvatar.ui.root.data;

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
public final class AvatarBundlesAnalyticsMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new AvatarBundlesAnalyticsMapper();
  }

  public static final class InstanceHolder {
  }
}
