/*
 * Dagger factory registered for the price info mapper type; get always raises a
 * NullPointerException through throw null, so that mapper cannot be obtained here.
 */
package com.dravelin.featureSubscription.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceInfoMapper_Factory implements Factory {
  @Override
  public Object get() {
    // Never supplies an instance; always throws.
    throw null;
  }
}
