/*
 * Dagger Factory with empty scope and qualifier metadata; it holds no provider fields, and its get
 * method takes no arguments.
 */
package com.dravelin.featureAvatar.ui.createJob.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarUploadAnalytics_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
