package com.dravelin.pixaloop.features;

import com.google.common.collect.ImmutableSet;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds which tools and assets of the library count as pro. Whether the user may use them is the
 * premium status' decision (PremiumStatusProvider); this class only says what is pro.
 *
 * <p>Only the music catalog marks its items one by one ({@link FeatureItemIDs.Music#proOnly}).
 * Nothing else in the library's data says which tools or assets are free, so every other catalog
 * item, every downloaded asset and every animate and adjust tool counts as pro: nothing is made
 * free by guess. The "none" items are not in the catalogs and stay free.
 */
@Singleton
public class ProFeaturesConfigurationProvider {
  private ProFeaturesConfiguration configuration =
      new AutoValue_ProFeaturesConfiguration(
          true, true, true, true, true,
          FeatureItemIDs.skyItemIds,
          FeatureItemIDs.overlayItemIds,
          FeatureItemIDs.elementItemIds,
          ImmutableSet.of(),
          FeatureItemIDs.ambientSoundIds,
          Arrays.stream(FeatureItemIDs.Music.values())
              .filter(music -> music.proOnly)
              .map(music -> music.itemId)
              .collect(ImmutableSet.toImmutableSet()),
          FeatureItemIDs.effectItemIds,
          FeatureItemIDs.specialEffectIds,
          FeatureItemIDs.smokeEffectIds,
          FeatureItemIDs.filterIds,
          true);

  @Inject
  public ProFeaturesConfigurationProvider() {
  }

  public synchronized ProFeaturesConfiguration getConfiguration() {
    return configuration;
  }

  /**
   * Adds the assets the remote assets manager knows (downloaded packs) to the pro elements.
   */
  public synchronized void update(RemoteAssetsManager remoteAssetsManager) {
    configuration = configuration.toBuilder()
        .setProElements(ImmutableSet.<String>builder()
            .addAll(FeatureItemIDs.elementItemIds)
            .addAll(remoteAssetsManager.assets.keySet())
            .build())
        .build();
  }
}
