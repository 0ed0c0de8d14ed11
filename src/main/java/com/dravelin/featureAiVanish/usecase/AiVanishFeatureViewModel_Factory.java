/*
 * Implements Dagger's untyped Factory interface and carries Dagger's generated-code marker along
 * with its qualifier and scope metadata annotations.
 */
package com.dravelin.featureAiVanish.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AiVanishFeatureViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
