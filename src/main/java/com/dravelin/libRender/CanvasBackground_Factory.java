/*
 * Dagger factory with qualifier and scope metadata annotations; it implements the raw Factory
 * type, so get returns a plain Object.
 */
package com.dravelin.libRender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CanvasBackground_Factory implements Factory {
  @Override
  public final Object get() {
      throw null;
  }
}
