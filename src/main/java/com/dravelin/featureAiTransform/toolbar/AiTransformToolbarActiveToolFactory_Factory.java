/*
 * Generated Dagger Factory class tagged with Dagger's scope, qualifier and generated annotations,
 * whose one member is the get() method from Factory.
 */
package com.dravelin.featureAiTransform.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiTransformToolbarActiveToolFactory_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
