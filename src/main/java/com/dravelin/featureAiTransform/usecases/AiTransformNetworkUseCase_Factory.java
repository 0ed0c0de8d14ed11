/*
 * Implements Dagger's Factory as generated code marked with scope, qualifier and generated
 * annotations, and defines get() as its one member.
 */
package com.dravelin.featureAiTransform.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformNetworkUseCase_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
