/*
 * Dagger factory typed to YouniverseBundlesListViewModel, the Factory interface through which the
 * dependency graph asks for a view model instance.
 */
package com.dravelin.featureYouniverse.ui.bundleList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class YouniverseBundlesListViewModel_Factory implements Factory<YouniverseBundlesListViewModel> {
    @Override
    public final YouniverseBundlesListViewModel get() {
        throw null;
    }
}
