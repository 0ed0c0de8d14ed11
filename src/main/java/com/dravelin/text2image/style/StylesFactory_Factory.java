/*
 * Dagger factory that the component calls through get() when it needs the styles factory; it
 * declares no scope, qualifier or stored dependencies.
 */
package com.dravelin.text2image.style;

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
public final class StylesFactory_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
