/*
 * Factory marked @DaggerGenerated with scope and qualifier metadata annotations; it declares no
 * fields or injected dependencies.
 */
package com.dravelin.featureEditor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
