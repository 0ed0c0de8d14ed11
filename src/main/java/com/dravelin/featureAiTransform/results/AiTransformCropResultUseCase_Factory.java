/*
 * A Dagger-generated Factory class, annotated with scope and qualifier metadata, that defines one
 * member: the get() override from Factory.
 */
package com.dravelin.featureAiTransform.results;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformCropResultUseCase_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
