/*
 * Dagger factory for the TextureFactory binding: get delegates to the static
 * provideTextureFactory, which builds a new DefaultTextureFactory on each call. As a result, no
 * instance is shared between calls made through this class, and the nested InstanceHolder is
 * empty.
 */
package com.dravelin.libRender.di;

import com.dravelin.libRender.texture.DefaultTextureFactory;
import com.dravelin.libRender.texture.TextureFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextureModule_ProvidesTextureFactoryFactory implements Factory {
  @Override
  public final Object get() {
    return provideTextureFactory();
  }

  public static TextureFactory provideTextureFactory() {
    return new DefaultTextureFactory();
  }

  public static final class InstanceHolder {
  }
}
