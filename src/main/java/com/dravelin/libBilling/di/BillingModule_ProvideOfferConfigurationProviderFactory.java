/*
 * Dagger Factory whose get() always throws NullPointerException, since Java's throw null raises
 * one, so it never returns an instance.
 */
package com.dravelin.libBilling.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingModule_ProvideOfferConfigurationProviderFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
