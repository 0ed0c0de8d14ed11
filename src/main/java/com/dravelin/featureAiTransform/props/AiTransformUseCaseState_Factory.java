/*
 * Implements Dagger's Factory as generated code with scope and qualifier metadata annotations, and
 * its get() override is its one member.
 */
package com.dravelin.featureAiTransform.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformUseCaseState_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
