/*
 * Dagger-generated factory whose get builds a new DefaultOnClickWrapper on each call. Nothing is
 * cached here, so two calls yield two distinct objects.
 */
package com.dravelin.photoleap.di;

import com.dravelin.photoleap.onclick.DefaultOnClickWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnClickModule_ProvidesOnClickWrapperFactory implements Factory {
    @Override
    public final Object get() {
        return new DefaultOnClickWrapper();
    }

    public static final class InstanceHolder {}
}
