/*
 * Supplies the fully qualified name of YouniverseBundlesListViewModel as a String key; the literal
 * must match that class, so moving or renaming it requires editing this too.
 */
package com.dravelin.featureYouniverse.ui.bundleList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class YouniverseBundlesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public final String get() {
        return "com.dravelin.featureYouniverse.ui.bundleList.YouniverseBundlesListViewModel";
    }

    public static final class InstanceHolder {
    }
}
