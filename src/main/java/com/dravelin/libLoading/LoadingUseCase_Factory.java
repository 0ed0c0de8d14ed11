/*
 * Dagger-generated provider for LoadingUseCase: get() calls the no-argument constructor, so each
 * call returns a new instance, since the empty scope metadata means nothing caches it.
 */
package com.dravelin.libLoading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoadingUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    return new LoadingUseCase();
  }

  public static final class InstanceHolder {
  }
}
