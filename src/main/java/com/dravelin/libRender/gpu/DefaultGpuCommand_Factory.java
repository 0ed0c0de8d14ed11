/*
 * Dagger factory for DefaultGpuCommand: get() returns a new instance from the no-argument
 * constructor on every call, so the binding shares nothing between callers.
 */
package com.dravelin.libRender.gpu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DefaultGpuCommand_Factory implements Factory<DefaultGpuCommand> {
    @Override // javax.inject.Provider
    public DefaultGpuCommand get() {
        return new DefaultGpuCommand();
    }

    public static final class InstanceHolder {
    }
}
