/*
 * A Dagger-generated Factory tagged with scope and qualifier metadata, whose one member is the
 * get() method that Factory requires.
 */
package com.dravelin.featureAiVanish.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AiVanishAnalytics_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
