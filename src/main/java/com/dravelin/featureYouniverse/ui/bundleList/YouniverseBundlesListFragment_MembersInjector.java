/*
 * Dagger members injector typed to YouniverseBundlesListFragment, the form Dagger uses to set
 * fields on an existing fragment instance.
 */
package com.dravelin.featureYouniverse.ui.bundleList;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class YouniverseBundlesListFragment_MembersInjector implements MembersInjector<YouniverseBundlesListFragment> {
    public void injectMembers(YouniverseBundlesListFragment instance) {
    }
}
