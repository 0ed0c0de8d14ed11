/*
 * A Dagger-generated Factory tagged with Dagger's scope, qualifier and generated annotations,
 * defining the get() override as its one member.
 */
package com.dravelin.featureAiTransform.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PropMaskProcessor_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
