/*
 * Hilt module installed in FragmentComponent that provides a @Named float maximum zoom scale,
 * taken from 15 through NumberExKt.toFloatValue. The static singleton instance lets
 * EditorModule_ProvideMaxZoomScaleFactory call the provider without building a new module.
 */
package com.dravelin.featureEditor.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.libUtil.extensions.NumberExKt;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import javax.inject.Named;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({FragmentComponent.class})
@StabilityInferred(parameters = 0)
public final class EditorModule {
  @NotNull
  public static final EditorModule instance = new EditorModule();

  @Provides
  @Named
  public final float provideMaxZoomScale() {
    return NumberExKt.toFloatValue(15);
  }
}
