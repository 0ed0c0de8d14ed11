package com.dravelin.pixaloop.features;

import android.content.Context;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.model.AssetDescriptor;
import com.dravelin.pixaloop.render.OverlayInfoProvider;

import java.util.Map;

/**
 * The edit screen's feature items: which items are pro (from the pro configuration) and which
 * assets are downloaded, and the captions' value formats shared by the toolbar's handlers.
 */
public class FeatureItemsRepository {
  /** Motion type to the toolbar id of its item. */
  public static final ImmutableBiMap<AnimateModel.MotionType, String> MOTION_TYPE_IDS =
      ImmutableBiMap.of(
          AnimateModel.MotionType.LOOP, "animate_motion_loop",
          AnimateModel.MotionType.BOOMERANG, "animate_motion_boomerang");

  /** Motion type to the caption shown when it is picked. */
  public static final ImmutableMap<AnimateModel.MotionType, Integer> MOTION_TYPE_CAPTIONS =
      ImmutableMap.of(
          AnimateModel.MotionType.LOOP, R.string.feature_item_motion_loop_caption,
          AnimateModel.MotionType.BOOMERANG, R.string.feature_item_motion_boomerang_caption);

  public final RemoteAssetsManager remoteAssetsManager;
  public final OverlayInfoProvider overlayInfoProvider;
  public final Context context;
  public final AnalyticsEventManager analyticsEventManager;
  public volatile Items items;

  public FeatureItemsRepository(ProFeaturesConfiguration configuration,
      RemoteAssetsManager remoteAssetsManager, OverlayInfoProvider overlayInfoProvider,
      Context context, AnalyticsEventManager analyticsEventManager) {
    this.remoteAssetsManager = remoteAssetsManager;
    this.overlayInfoProvider = overlayInfoProvider;
    this.context = context;
    this.analyticsEventManager = analyticsEventManager;
    this.items = new Items(configuration, ImmutableSet.of());
  }

  /** A slider value (0..1, or -1..1 for centred sliders) as a whole percent. */
  public static int formatValue(float value) {
    return Math.round(value * 100.0f);
  }

  public static String toPercent(float value) {
    return formatValue(value) + "%";
  }

  /** The downloaded assets changed: the items now know them, with the same configuration. */
  public void updateAssets(Map<String, AssetDescriptor> assets) {
    items = new Items(items.configuration, assets.keySet());
  }

  public void updateFeatureItems(Map<String, AssetDescriptor> assets,
      ProFeaturesConfiguration configuration) {
    items = new Items(configuration, assets.keySet());
  }

  /**
   * The feature items by id, as of one configuration and one set of downloaded assets. A
   * downloaded asset counts as pro, as ProFeaturesConfigurationProvider.update counts it.
   */
  public static final class Items {
    public final ProFeaturesConfiguration configuration;
    public final ImmutableSet<String> assetIds;

    Items(ProFeaturesConfiguration configuration, java.util.Set<String> assetIds) {
      this.configuration = configuration;
      this.assetIds = ImmutableSet.copyOf(assetIds);
    }

    public Item getItem(String id) {
      ProFeaturesConfiguration c = configuration;
      boolean premium = c.getProSkies().contains(id) || c.getProOverlays().contains(id)
          || c.getProElements().contains(id) || c.getProCameraFx().contains(id)
          || c.getProAmbientSounds().contains(id) || c.getProMusic().contains(id)
          || c.getProEffects().contains(id) || c.getProSparkles().contains(id)
          || c.getProSmoke().contains(id) || c.getProFilters().contains(id)
          || assetIds.contains(id);
      return new Item(id, premium);
    }
  }

  public static final class Item {
    public final String id;
    public final boolean premium;

    Item(String id, boolean premium) {
      this.id = id;
      this.premium = premium;
    }
  }
}
