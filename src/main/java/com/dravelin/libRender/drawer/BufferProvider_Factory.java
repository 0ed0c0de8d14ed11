/*
 * Dagger factory whose get constructs a fresh BufferProvider on every call; this class keeps no
 * instance itself, and its InstanceHolder is empty.
 */
package com.dravelin.libRender.drawer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BufferProvider_Factory implements Factory {
    @Override
    public final Object get() {


        return new BufferProvider();
    }

    public static final class InstanceHolder {
    }
}
