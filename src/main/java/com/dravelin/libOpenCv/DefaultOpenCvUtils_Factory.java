/*
 * Dagger-generated provider for DefaultOpenCvUtils: each get() call returns a newly constructed
 * instance with no arguments, as the empty scope metadata declares no caching scope.
 */
package com.dravelin.libOpenCv;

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
public final class DefaultOpenCvUtils_Factory implements Factory {
  @Override
  public final Object get() {
    return new DefaultOpenCvUtils();
  }

  public static final class InstanceHolder {
  }
}
