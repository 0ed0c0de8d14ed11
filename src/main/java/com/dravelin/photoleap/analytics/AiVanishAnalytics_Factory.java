/*
 * Dagger factory for the vanishing-object analytics type; its get method always throws a
 * NullPointerException, since throw null does that.
 */
package com.dravelin.photoleap.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AiVanishAnalytics_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}
