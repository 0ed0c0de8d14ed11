/*
 * Implements Dagger's Factory as generated code with scope, qualifier and generated annotations,
 * and the get() override is its one member.
 */
package com.dravelin.featureAiVanish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiVanishUtility_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
