/*
 * Dagger factory that returns SuperResViewModel's fully qualified class name as a string key; the
 * nested InstanceHolder has no members.
 */
package com.dravelin.featureSuperRes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperResViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // A string literal, so it does not follow a rename or move of the class.
    return "com.dravelin.featureSuperRes.SuperResViewModel";
  }

  public static final class InstanceHolder {
  }
}
