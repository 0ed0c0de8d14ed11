/*
 * Dagger-generated factory whose get returns the MainActivity class object, typed as Object. It
 * returns a Class reference, not an activity instance, and the same reference on every call.
 */
package com.dravelin.photoleap.di;

import com.dravelin.photoleap.MainActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrazeAppModule_ProvideBackStackActivityForBrazeFactory implements Factory {
    @Override
    public final Object get() {
        return MainActivity.class;
    }

    public static final class InstanceHolder {}
}
