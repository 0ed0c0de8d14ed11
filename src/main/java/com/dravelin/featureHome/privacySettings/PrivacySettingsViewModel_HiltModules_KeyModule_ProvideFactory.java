/*
 * Dagger factory for the key module of the privacy settings view model; it supplies that view
 * model's key as a plain string.
 */
package com.dravelin.featureHome.privacySettings;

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
public final class PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The key is the view model's fully qualified class name, matching the topLevelClass named on
    // its modules.
    return "com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel";
  }

  public static final class InstanceHolder {
  }
}
