/*
 * Dagger factory that the component calls through get() when it needs the selected-face use case;
 * it declares no scope, qualifier or fields.
 */
package com.dravelin.text2image.face;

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
public final class SelectedFaceUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
