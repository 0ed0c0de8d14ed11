/*
 * Implements Dagger's Factory interface as generated code, tagged with scope and qualifier
 * metadata, and overrides get() as its one member.
 */
package com.dravelin.featureAiTransform.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformAnalytics_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
