/*
 * Dagger factory for FeatureIdState: each get call builds a new instance through the no-argument
 * constructor, with all four slots null. InstanceHolder is an empty nested class.
 */
package com.dravelin.photoleap.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureIdState_Factory implements Factory {
  @Override
  public final Object get() {
    return new FeatureIdState();
  }

  public static final class InstanceHolder {
  }
}
