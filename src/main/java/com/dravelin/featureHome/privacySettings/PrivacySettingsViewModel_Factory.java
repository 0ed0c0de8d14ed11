/*
 * Dagger factory for the privacy settings view model, written against the raw Factory type with
 * Dagger's metadata annotations.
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
public final class PrivacySettingsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
