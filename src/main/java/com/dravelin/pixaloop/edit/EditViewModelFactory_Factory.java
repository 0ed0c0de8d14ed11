/*
 * A Dagger-marked Factory whose get() takes no inputs and holds no state of its own.
 */
package com.dravelin.pixaloop.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditViewModelFactory_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
