/*
 * A Dagger-marked Factory whose get() returns the fully qualified class name of
 * PresetsIntroViewModel as a string. Every call returns that same literal.
 */
package com.dravelin.featurePresetsAiCommon.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresetsIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        // The string must match the view model's package and class name exactly, since it is
        // handed out as that class's key.
        return "com.dravelin.featurePresetsAiCommon.intro.PresetsIntroViewModel";
    }

    public static final class InstanceHolder {
    }
}
