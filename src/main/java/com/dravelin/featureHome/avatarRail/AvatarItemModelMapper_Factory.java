/*
 * Dagger factory for AvatarItemModelMapper, annotated as generated, with empty scope and qualifier
 * metadata and no provider fields.
 */
package com.dravelin.featureHome.avatarRail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarItemModelMapper_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
