/*
 * Dagger factory for an Android Size: get builds a new zero-by-zero Size on every call, so callers
 * never share an instance, and the nested InstanceHolder is empty.
 */
package com.dravelin.libRender.di;

import android.util.Size;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RenderModule_ProvidesViewportSizeFactory implements Factory {
    @Override
    public final Object get() {

        return new Size(0, 0);
    }

    public static final class InstanceHolder {
    }

}
