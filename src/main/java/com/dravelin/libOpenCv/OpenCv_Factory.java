/*
 * Dagger-generated Factory for the OpenCv binding, obtained through get(); its empty metadata
 * annotations record neither a qualifier nor a scope.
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
public final class OpenCv_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
