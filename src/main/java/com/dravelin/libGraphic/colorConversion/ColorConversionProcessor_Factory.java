/*
 * Dagger-generated Factory that the dependency graph uses to obtain ColorConversionProcessor
 * instances through the typed Provider get() method.
 */
package com.dravelin.libGraphic.colorConversion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ColorConversionProcessor_Factory implements Factory<ColorConversionProcessor> {
    @Override // javax.inject.Provider
    public final ColorConversionProcessor get() {
        throw null;
    }
}
