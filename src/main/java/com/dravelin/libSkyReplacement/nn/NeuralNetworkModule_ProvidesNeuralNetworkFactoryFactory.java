/*
 * Raw Dagger Factory tagged with scope, qualifier and generated-code metadata; its get method
 * produces no value.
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
public final class NeuralNetworkModule_ProvidesNeuralNetworkFactoryFactory implements Factory {
  @Override
  public final Object get() {
    // A thrown null becomes a NullPointerException.
    throw null;
  }
}
