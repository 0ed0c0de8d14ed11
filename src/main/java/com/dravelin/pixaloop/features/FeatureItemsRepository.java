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
import com.dravelin.pixaloop.toolbar.ToolbarItemStyle;
import com.dravelin.pixaloop.util.TreeNode;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;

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
  /** The edit toolbar's feature tree: the root's children are the features, theirs the tools. */
  public final BehaviorSubject<TreeNode<FeatureItem>> featureTree = BehaviorSubject.create();

  public FeatureItemsRepository(ProFeaturesConfiguration configuration,
      RemoteAssetsManager remoteAssetsManager, OverlayInfoProvider overlayInfoProvider,
      Context context, AnalyticsEventManager analyticsEventManager) {
    this.remoteAssetsManager = remoteAssetsManager;
    this.overlayInfoProvider = overlayInfoProvider;
    this.context = context;
    this.analyticsEventManager = analyticsEventManager;
    this.items = new Items(configuration, ImmutableSet.of());
    featureTree.onNext(createFeatureTree());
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

  /**
   * The animate feature with its tools (the ids AnimateController works with), its speed slider
   * and its motion types. The other features' trees are not in this version.
   */
  public TreeNode<FeatureItem> createFeatureTree() {
    FeatureItem.FeatureItemSlider speedSlider = FeatureItem.FeatureItemSlider.builder()
        .setMinValue(0f)
        .setMaxValue(1f)
        .setValueProvider(editModel -> editModel.getSessionState().getAnimateModel().getSpeed())
        .setValueUpdater(new FeatureItemsRepository$35(context))
        .build();
    TreeNode<FeatureItem> motion = new TreeNode<>(
        item("animate_motion", R.string.feature_item_animate_motion, FeatureItem.ActivationPolicy.DESCEND)
            .setSelectedChildProvider(new FeatureItemsRepository$3()).build(),
        Arrays.asList(
            leaf(item("animate_motion_loop", R.string.feature_item_motion_loop_caption,
                FeatureItem.ActivationPolicy.ACTION).setItemClickedHandler(new FeatureItemsRepository$4(context))),
            leaf(item("animate_motion_boomerang", R.string.feature_item_motion_boomerang_caption,
                FeatureItem.ActivationPolicy.ACTION).setItemClickedHandler(new FeatureItemsRepository$4(context)))));
    TreeNode<FeatureItem> animate = new TreeNode<>(
        item("animate", R.string.feature_item_animate, FeatureItem.ActivationPolicy.DESCEND)
            .setDisplayDirtyDotProvider(new FeatureItemsRepository$1()).build(),
        Arrays.asList(
            leaf(item("animate_path", R.string.feature_item_animate_path, FeatureItem.ActivationPolicy.SELECT_NO_DESELECT)),
            leaf(item("animate_anchor", R.string.feature_item_animate_anchor, FeatureItem.ActivationPolicy.SELECT_NO_DESELECT)),
            leaf(item("animate_geometric", R.string.feature_item_animate_geometric, FeatureItem.ActivationPolicy.SELECT_NO_DESELECT)),
            leaf(item("animate_freeze", R.string.feature_item_animate_freeze, FeatureItem.ActivationPolicy.SELECT_NO_DESELECT)),
            leaf(item("animate_unfreeze", R.string.feature_item_animate_unfreeze, FeatureItem.ActivationPolicy.SELECT_NO_DESELECT)),
            leaf(item("animate_remove", R.string.feature_item_animate_remove, FeatureItem.ActivationPolicy.SELECT_NO_DESELECT)),
            leaf(item("animate_loop", R.string.feature_item_animate_loop, FeatureItem.ActivationPolicy.SELECT_NO_DESELECT)),
            leaf(item("animate_speed", R.string.feature_item_animate_speed, FeatureItem.ActivationPolicy.SELECT_NO_DESELECT)
                .setFeatureItemSlider(speedSlider)),
            motion));
    return new TreeNode<>(
        item("root", R.string.feature_item_animate, FeatureItem.ActivationPolicy.NONE).build(),
        Arrays.asList(animate));
  }

  /** An icon item that is pro as the pro configuration says, with no handlers of its own. */
  private FeatureItem.Builder item(String id, int titleId, FeatureItem.ActivationPolicy policy) {
    return FeatureItem.builder()
        .setId(id)
        .setStyle(ToolbarItemStyle.ICON)
        .setTitle(context.getString(titleId))
        .setIcon(R.drawable.action_icon_animate)
        .setProBadge(0)
        .setProFeature(items.getItem(id).premium)
        .setRemote(false)
        .setWithSeparator(false)
        .setDisplayDirtyDotProvider(new FeatureItem.DisplayDirtyDotProvider() {})
        .setActivationPolicy(policy)
        .setOpensDrawer(false)
        .setDrawerEditIdsProvider(new FeatureItem.DrawerEditIdsProvider() {})
        .setSelectedChildProvider(sessionState -> null)
        .setItemClickedHandler(new FeatureItem.ItemClickedHandler() {})
        .setItemLongClickedHandler(new FeatureItem.ItemLongClickedHandler() {});
  }

  private static TreeNode<FeatureItem> leaf(FeatureItem.Builder builder) {
    return new TreeNode<>(builder.build(), null);
  }
}
