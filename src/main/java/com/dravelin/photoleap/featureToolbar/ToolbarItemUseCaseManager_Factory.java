/*
 * Dagger-generated factory whose get builds a new ToolbarItemUseCaseManager on each call through
 * its no-argument constructor, so featureViewModelFactory starts out null in each one.
 */
package com.dravelin.photoleap.featureToolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolbarItemUseCaseManager_Factory implements Factory {
    @Override
    public final Object get() {
        return new ToolbarItemUseCaseManager();
    }

    public static final class InstanceHolder {}
}
