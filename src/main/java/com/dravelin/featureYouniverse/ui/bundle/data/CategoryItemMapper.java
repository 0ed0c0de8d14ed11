/*
 * Holds the Application that Dagger passes to its @Inject constructor, together with a lookup
 * table for avatar pack types.
 */
package com.dravelin.featureYouniverse.ui.bundle.data;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CategoryItemMapper {
    @NotNull
    public final Application application;

    /**
     * Built once when the class is first used: the array has one slot per PackType, Sitcom's
     * ordinal gets 1 and every other slot stays 0; if Sitcom is absent at runtime, the
     * NoSuchFieldError is caught and all slots stay 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] is = new int[AvatarPack.PackType.values().length];
            try {
                is[AvatarPack.PackType.Sitcom.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = is;
        }
    }

    @Inject
    public CategoryItemMapper(@NotNull Application application) {
        this.application = application;
    }

}
