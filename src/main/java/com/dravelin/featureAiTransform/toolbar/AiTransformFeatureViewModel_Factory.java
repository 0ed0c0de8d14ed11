/*
 * A Dagger-generated Factory carrying scope, qualifier and generated markers; the get() override
 * required by Factory is its one member.
 */
package com.dravelin.featureAiTransform.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformFeatureViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
