/*
 * Generated Dagger Factory class marked with scope, qualifier and generated annotations; its one
 * member is the get() method that Factory requires.
 */
package com.dravelin.featureAiTransform.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformPropsUseCase_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
