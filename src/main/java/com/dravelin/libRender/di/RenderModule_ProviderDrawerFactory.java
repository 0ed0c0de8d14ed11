/*
 * Dagger factory with qualifier and scope metadata annotations; it implements the raw Factory
 * type, so get returns a plain Object.
 */
package com.dravelin.libRender.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RenderModule_ProviderDrawerFactory implements Factory {
  @Override
  public final Object get() {
      throw null;
  }

}
