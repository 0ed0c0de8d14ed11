/*
 * Generated Dagger Factory class carrying scope, qualifier and generated markers; its one member
 * is the get() override declared by Factory.
 */
package com.dravelin.featureAiVanish.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiVanishToolbarActiveToolFactory_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
