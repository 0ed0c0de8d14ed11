/*
 * Dagger factory, marked with generated, scope and qualifier metadata, whose raw get method
 * returns no object.
 */
package com.dravelin.libSkyReplacement.nn;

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
public final class DefaultNeuralNetFactory_Factory implements Factory {
  @Override
  public final Object get() {
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
