/*
 * Turns a JobModel into an analytics name and keeps a lookup table of avatar pack types. Dagger
 * builds it through the no-argument @Inject constructor, and it has no instance fields.
 */
package com.dravelin.featureYouniverse.ui.bundleList.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureYouniverse.model.JobModel;
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack;

import javax.inject.Inject;

import unnamed.StringUtils;

@StabilityInferred(parameters = 1)
public final class YouniverseBundlesAnalyticsMapper {

    /**
     * Maps each PackType ordinal to a case number: Standard 1, Dnd 2, Sitcom 3, Christmas 4,
     * HighSchool 5, with any other constant left at 0; a constant absent at runtime raises
     * NoSuchFieldError, which is caught so its slot stays 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] is = new int[AvatarPack.PackType.values().length];
            try {
                is[AvatarPack.PackType.Standard.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                is[AvatarPack.PackType.Dnd.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                is[AvatarPack.PackType.Sitcom.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                is[AvatarPack.PackType.Christmas.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                is[AvatarPack.PackType.HighSchool.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = is;
        }
    }

    /**
     * Appends model.index after the "Bundle " prefix given to stringBuilderOf, so index 3 would
     * read "Bundle 3"; a null model throws NullPointerException when index is read.
     */
    public final String toAnalyticsName(JobModel model) {
        return StringUtils.stringBuilderOf("Bundle ").append(model.index).toString();
    }

    @Inject
    public YouniverseBundlesAnalyticsMapper() {
    }

    public static final class Companion {
    }

}
