/*
 * Dagger Factory binding that offers MaskProcessor to the object graph through the
 * javax.inject.Provider get() method, unscoped and unqualified.
 */
package com.dravelin.libRender.mask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MaskProcessor_Factory implements Factory<MaskProcessor> {
    @Override // javax.inject.Provider
    public MaskProcessor get() {
        throw null;
    }
}
