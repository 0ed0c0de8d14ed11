/*
 * Contract for producing the home screen's lists: blob items, primary and secondary grid items,
 * what's-new carousel items and social items. Every list except the social one takes an
 * AiFeatureFlag, and blob items also take a first-launch flag.
 */
package com.dravelin.featureHome;

import com.dravelin.featurePresetsAiCommon.AiFeatureFlag;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HomeItemFactory {
    @NotNull List<HomeBlobItem> getHomeBlobItems(boolean isFirstLaunch, @NotNull AiFeatureFlag featureFlag);
    @NotNull List<HomeGridItem> getPrimaryGridItems(@NotNull AiFeatureFlag aiFeatureFlag);
    @NotNull List<WhatsNewCarouselItem> getWhatsNewCarouselItems(@NotNull AiFeatureFlag aiFeatureFlag);
    @NotNull List<HomeGridItem> getSecondaryGridItems(@NotNull AiFeatureFlag aiFeatureFlag);
    @NotNull List<SocialItem> getSocialItems();
}
