package com.dravelin.pixaloop.features;

import android.content.res.Resources;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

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

  /**
   * What selecting the item does to the selection.
   */
  public enum ActivationPolicy {
    /** A tap clears the selection. */
    NONE,
    /** A tap selects the item; a tap on the selected item descends into it. */
    SELECT_DESELECT,
    /** A tap selects the item; a tap on the selected item keeps it selected. */
    SELECT_NO_DESELECT,
    /** A tap descends into the item. */
    DESCEND,
    /** A tap acts and the toolbar stays where it is. */
    ACTION
  }

  /**
   * Whether the item shows the dot that marks a changed feature. Implementations answer under
   * either name; callers ask isDirty.
   */
  public interface DisplayDirtyDotProvider {
    default boolean isDirty(SessionState sessionState) {
      return shouldDisplayDirtyDot(sessionState);
    }

    default boolean shouldDisplayDirtyDot(SessionState sessionState) {
      return false;
    }
  }

  /**
   * The ids shown in the item's drawer in edit mode, and whether another element may be added.
   */
  public interface DrawerEditIdsProvider {
    default List<String> getIds(SessionState sessionState) {
      return getEditIds(sessionState);
    }

    default List<String> getEditIds(SessionState sessionState) {
      return Collections.emptyList();
    }

    default boolean canAddElement(SessionState sessionState) {
      return true;
    }
  }

  public interface SelectedChildProvider {
    String getSelectedChild(SessionState sessionState);
  }

  /**
   * The step a click on the item makes, if any. Callers ask with the whole edit model; handlers
   * that need only the session state answer under the shorter forms.
   */
  public interface ItemClickedHandler {
    default Optional<SessionStep> onItemClick(String itemId, EditModel editModel,
        Resources resources) {
      return onItemClicked(itemId, editModel.getSessionState(), resources);
    }

    default Optional<SessionStep> onItemClicked(String itemId, SessionState sessionState,
        Resources resources) {
      return onItemClick(itemId, sessionState, resources);
    }

    default Optional<SessionStep> onItemClick(String itemId, SessionState sessionState,
        Resources resources) {
      return Optional.empty();
    }
  }

  /**
   * The step a long click on the item makes, if any; asked the same way as ItemClickedHandler.
   */
  public interface ItemLongClickedHandler {
    default Optional<SessionStep> onItemClick(String itemId, EditModel editModel,
        Resources resources) {
      return onItemLongClick(editModel.getSessionState());
    }

    default Optional<SessionStep> onItemLongClick(SessionState sessionState) {
      return onItemLongClicked(sessionState);
    }

    default Optional<SessionStep> onItemLongClicked(SessionState sessionState) {
      return Optional.empty();
    }
  }

  /**
   * The slider shown with the item: its range, where it stands and what moving it does.
   */
  public abstract static class FeatureItemSlider {
    public interface ValueProvider {
      float getValue(EditModel editModel);
    }

    /**
     * The new state for a slider value, and the caption of the step it makes.
     */
    public interface ValueUpdater {
      SessionState applyValue(float value, EditModel editModel);

      default SessionStepCaption getCaption(EditModel editModel) {
        return createCaption(editModel);
      }

      default SessionStepCaption createCaption(EditModel editModel) {
        return null;
      }
    }

    public abstract float getMinValue();

    public abstract float getMaxValue();

    public abstract ValueProvider getValueProvider();

    public abstract ValueUpdater getValueUpdater();

    public static Builder builder() {
      return new AutoValue_FeatureItem_FeatureItemSlider.Builder();
    }

    public abstract static class Builder {
      public abstract Builder setMinValue(float minValue);

      public abstract Builder setMaxValue(float maxValue);

      public abstract Builder setValueProvider(ValueProvider valueProvider);

      public abstract Builder setValueUpdater(ValueUpdater valueUpdater);

      public abstract FeatureItemSlider build();
    }
  }
}
