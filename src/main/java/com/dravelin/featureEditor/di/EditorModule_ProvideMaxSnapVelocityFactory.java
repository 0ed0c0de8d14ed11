/*
 * Factory whose get() always returns the constant 0.02F, boxed to a Float since get() returns
 * Object; the nested InstanceHolder has no members.
 */
package com.dravelin.featureEditor.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorModule_ProvideMaxSnapVelocityFactory implements Factory {
  @Override
  public final Object get() {
    return 0.02F;
  }

  public static final class InstanceHolder {
  }
}
