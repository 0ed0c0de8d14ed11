/*
 * Dagger factory in the colorize analytics package; get never returns a value, as throw null
 * raises a NullPointerException.
 */
package com.dravelin.photoleap.analytics.colorize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ColorizeAnalytics_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}
