/*
 * Dagger Factory on the raw type, so unchecked and rawtypes warnings are suppressed; get never
 * returns an object.
 */
package com.dravelin.libSkyReplacement.sky;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SkyNetworkModelBuilder_Factory implements Factory {
  @Override
  public final Object get() {
    // Throws a NullPointerException.
    throw null;
  }
}
