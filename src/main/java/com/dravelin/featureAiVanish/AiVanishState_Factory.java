/*
 * A Dagger-generated Factory for AiVanishState: each get() call builds a new AiVanishState through
 * its no-argument constructor, so two calls never return the same object. The nested
 * InstanceHolder class is empty.
 */
package com.dravelin.featureAiVanish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiVanishState_Factory implements Factory {
    @Override
    public final Object get() {
        return new AiVanishState();
    }

    public static final class InstanceHolder {
    }
}
