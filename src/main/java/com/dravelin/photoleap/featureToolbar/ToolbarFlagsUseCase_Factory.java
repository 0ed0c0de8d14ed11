/*
 * Dagger-generated factory whose get ends every call by throwing a NullPointerException, so it
 * never returns an instance.
 */
package com.dravelin.photoleap.featureToolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolbarFlagsUseCase_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
