/*
 * Dagger Factory contract for CategoryItemMapper. It holds no fields or provider dependencies, and
 * components obtain the mapper only through get().
 */
package com.dravelin.featureAvatar.ui.bundle.data;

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
public final class CategoryItemMapper_Factory implements Factory<CategoryItemMapper> {
  @Override
  public CategoryItemMapper get() {
    throw null;
  }
}
