/*
 * Implements Dagger's Factory interface as generated code, marked with scope, qualifier and
 * generated annotations, with get() as its one member.
 */
package com.dravelin.featureAiTransform.results;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformResultsFeatureViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
