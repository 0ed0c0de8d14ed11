/*
 * Implements Dagger's Factory interface within the OpenCvModule graph; the qualifier and scope
 * metadata annotations carry no values.
 */
package com.dravelin.libOpenCv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenCvModule_ProvidesMatFactoryFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
