package com.dravelin.pixaloop.features;

import android.net.Uri;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import com.dravelin.pixaloop.toolbar.ToolbarItemStyle;

/**
 * Immutable value; AutoValue_FeatureItem is its implementation.
 */
public abstract class FeatureItem {
  public static Builder builder() {
    return new AutoValue_FeatureItem.Builder();
  }

  public abstract String getId();
  public abstract ToolbarItemStyle getStyle();
  public abstract String getTitle();
  public abstract Integer getIcon();
  public abstract Integer getSecondaryIcon();
  public abstract Integer getLottieIcon();
  public abstract Integer getLottieIconSelected();
  public abstract Uri getThumbnail();
  public abstract Integer getBadge();
  public abstract Integer getProBadge();
  public abstract boolean isProFeature();
  public abstract boolean isRemote();
  public abstract boolean isWithSeparator();
  public abstract DisplayDirtyDotProvider getDisplayDirtyDotProvider();
  public abstract ActivationPolicy getActivationPolicy();
  public abstract boolean isOpensDrawer();
  public abstract DrawerEditIdsProvider getDrawerEditIdsProvider();
  public abstract SelectedChildProvider getSelectedChildProvider();
  public abstract FeatureItemSlider getFeatureItemSlider();
  public abstract ItemClickedHandler getItemClickedHandler();
  public abstract ItemLongClickedHandler getItemLongClickedHandler();
  public abstract FeatureItemsPackInfo getPackInfo();

  public abstract static class Builder {
    public abstract FeatureItem.Builder setId(String id);
    public abstract FeatureItem.Builder setStyle(ToolbarItemStyle style);
    public abstract FeatureItem.Builder setTitle(String title);
    public abstract FeatureItem.Builder setIcon(Integer icon);
    public abstract FeatureItem.Builder setThumbnail(Uri thumbnail);
    public abstract FeatureItem.Builder setProBadge(Integer proBadge);
    public abstract FeatureItem.Builder setProFeature(boolean proFeature);
    public abstract FeatureItem.Builder setRemote(boolean remote);
    public abstract FeatureItem.Builder setWithSeparator(boolean withSeparator);
    public abstract FeatureItem.Builder setDisplayDirtyDotProvider(DisplayDirtyDotProvider displayDirtyDot);
    public abstract FeatureItem.Builder setActivationPolicy(ActivationPolicy activationPolicy);
    public abstract FeatureItem.Builder setOpensDrawer(boolean opensDrawer);
    public abstract FeatureItem.Builder setDrawerEditIdsProvider(DrawerEditIdsProvider drawerEditIdsProvider);
    public abstract FeatureItem.Builder setSelectedChildProvider(SelectedChildProvider selectedChildProvider);
    public abstract FeatureItem.Builder setFeatureItemSlider(FeatureItemSlider featureItemSlider);
    public abstract FeatureItem.Builder setItemClickedHandler(ItemClickedHandler itemClickedHandler);
    public abstract FeatureItem.Builder setItemLongClickedHandler(ItemLongClickedHandler itemLongClickedHandler);
    public abstract FeatureItem.Builder setPackInfo(FeatureItemsPackInfo packInfo);
    public abstract String getId();
    public abstract String getTitle();
    public abstract FeatureItem build();
  }
}
