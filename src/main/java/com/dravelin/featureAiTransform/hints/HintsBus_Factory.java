/*
 * A Dagger-generated Factory, annotated with scope, qualifier and generated markers, whose one
 * member is the get() override from Factory.
 */
package com.dravelin.featureAiTransform.hints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class HintsBus_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
