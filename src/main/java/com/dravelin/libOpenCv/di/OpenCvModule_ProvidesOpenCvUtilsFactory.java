/*
 * Implements Dagger's Factory interface within the OpenCvModule graph; neither metadata annotation
 * lists a qualifier or a scope.
 */
package com.dravelin.libOpenCv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenCvModule_ProvidesOpenCvUtilsFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
