/*
 * Dagger members injector for YouniverseImageFragment; injectMembers has an empty body, so calling
 * it leaves the instance unchanged.
 */
package com.dravelin.featureYouniverse.ui.showAvatar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class YouniverseImageFragment_MembersInjector implements MembersInjector<YouniverseImageFragment> {

    @Override
    public final void injectMembers(YouniverseImageFragment instance) {
    }
}
