/*
 * Dagger factory whose get returns the same constant on every call: the fully qualified class name
 * of HomeViewModel as a string, with no dependencies.
 */
package com.dravelin.featureHome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return "com.dravelin.featureHome.HomeViewModel";
    }

    public static final class InstanceHolder {
    }
}
