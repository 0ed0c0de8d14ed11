/*
 * Dagger factory whose get() builds a new repository with the no-argument constructor on each
 * call; InstanceHolder is empty.
 */
package com.dravelin.libBilling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GmsOfferRepository_Factory implements Factory {
  @Override
  public final Object get() {
    return new GmsOfferRepository();
  }

  public static final class InstanceHolder {
  }
}
