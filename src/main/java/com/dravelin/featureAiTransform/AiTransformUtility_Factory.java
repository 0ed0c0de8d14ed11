/*
 * A Dagger-generated Factory carrying Dagger's scope, qualifier and generated markers; it has one
 * member, the get() override required by Factory.
 */
package com.dravelin.featureAiTransform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformUtility_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
