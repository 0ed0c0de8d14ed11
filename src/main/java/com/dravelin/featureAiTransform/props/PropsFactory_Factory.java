/*
 * Generated Dagger Factory with scope, qualifier and generated markers, whose one member is the
 * get() override that Factory declares.
 */
package com.dravelin.featureAiTransform.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PropsFactory_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
