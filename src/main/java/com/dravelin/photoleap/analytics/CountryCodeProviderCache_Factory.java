/*
 * Dagger factory marked as generated, with empty scope and qualifier metadata; its get method
 * returns no object and ends every call by throwing.
 */
package com.dravelin.photoleap.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CountryCodeProviderCache_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
