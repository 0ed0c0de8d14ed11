/*
 * Dagger factory type declared for MusicImportViewModelFactory, marked with Dagger's generated,
 * scope and qualifier metadata annotations.
 */
package com.dravelin.pixaloop.imports.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicImportViewModelFactory_Factory implements Factory<MusicImportViewModelFactory> {
  @Override
  public MusicImportViewModelFactory get() {
    throw null;
  }
}
