/*
 * Dagger Factory for YouniverseExportAnalyticsMapper. Each get() call builds a new mapper with the
 * no-argument constructor and caches nothing, so any sharing depends on the component's scope.
 */
package com.dravelin.featureAvatar.ui.bundle.data;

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
public final class YouniverseExportAnalyticsMapper_Factory implements Factory<YouniverseExportAnalyticsMapper> {
  @Override
  public YouniverseExportAnalyticsMapper get() {
    return new YouniverseExportAnalyticsMapper();
  }

  public static final class InstanceHolder {
  }
}
