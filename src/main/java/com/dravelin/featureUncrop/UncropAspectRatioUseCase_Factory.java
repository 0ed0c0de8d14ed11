/*
 * Dagger Factory for UncropAspectRatioUseCase with Dagger's metadata annotations; get ends in
 * throw null, raising NullPointerException instead of returning an instance.
 */
package com.dravelin.featureUncrop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropAspectRatioUseCase_Factory implements Factory<UncropAspectRatioUseCase> {

    @Override
    public UncropAspectRatioUseCase get() {
        throw null;
    }
}
