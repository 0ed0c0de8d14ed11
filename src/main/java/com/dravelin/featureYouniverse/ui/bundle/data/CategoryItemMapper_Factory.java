/*
 * Dagger factory type for CategoryItemMapper that implements Factory, so the graph requests
 * instances through get().
 */
package com.dravelin.featureYouniverse.ui.bundle.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CategoryItemMapper_Factory implements Factory<CategoryItemMapper> {

    @Override
    public final CategoryItemMapper get() {
        throw null;
    }

}
