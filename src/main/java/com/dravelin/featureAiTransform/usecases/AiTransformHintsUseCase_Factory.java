/*
 * A Dagger-generated Factory, annotated with scope and qualifier metadata, whose one member is the
 * get() override that Factory requires.
 */
package com.dravelin.featureAiTransform.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformHintsUseCase_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
