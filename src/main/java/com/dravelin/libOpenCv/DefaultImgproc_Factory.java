/*
 * Dagger-generated provider for DefaultImgproc: get() returns a new instance from the no-argument
 * constructor on every call, because the empty scope metadata records no scope.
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
public final class DefaultImgproc_Factory implements Factory {
  @Override
  public final Object get() {
    return new DefaultImgproc();
  }

  public static final class InstanceHolder {
  }
}
