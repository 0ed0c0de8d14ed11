/*
 * Implements Dagger's Factory interface within the OpenCvModule graph, annotated with qualifier
 * and scope metadata that name nothing.
 */
package com.dravelin.libOpenCv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenCvModule_ProvidesOpenCvCoreFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
