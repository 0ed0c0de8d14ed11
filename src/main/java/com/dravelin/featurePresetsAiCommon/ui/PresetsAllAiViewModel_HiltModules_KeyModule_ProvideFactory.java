/*
 * Dagger factory that supplies one fixed String key.
 */
package com.dravelin.featurePresetsAiCommon.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresetsAllAiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public final String get() {
        // Returns the fully qualified name of PresetsAllAiViewModel as a literal, the same on
        // every call.
        return "com.dravelin.featurePresetsAiCommon.ui.PresetsAllAiViewModel";
    }

    public static final class InstanceHolder {}
}
