/*
 * Dagger factory whose get() builds a new TextToImageErrorMapper on each call, because no scope is
 * set, so callers never share an instance; InstanceHolder is empty.
 */
package com.dravelin.text2image.network;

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
public final class TextToImageErrorMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new TextToImageErrorMapper();
  }

  public static final class InstanceHolder {
  }
}
