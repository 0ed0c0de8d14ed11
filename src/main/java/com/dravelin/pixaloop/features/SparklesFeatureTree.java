/*
 * Builds the three sparkles toolbar items: density, size and frequency. Each is a number-style
 * item that selects and deselects and drives a slider bound to one field of the session's sparkles
 * model. A long click resets that field to the effect's default. Values flow from the session
 * state into the slider through each value provider and back through the value updater, which
 * returns a new state with just that field replaced.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.toolbar.ToolbarItemStyle;
import com.dravelin.pixaloop.util.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Constructs the sparkles feature items. For details regarding features behaviours, see
 * {@link FeatureItem}.
 */
public class SparklesFeatureTree implements EffectsFeatureTree.EffectsFeatureChild {

  /**
   * Creates feature tree capable of rendering sparkles configuration as toolbar items to the user.
   * @param context - Used for retrieving string resources.
   * @param categoryId - Prefix of the item ids.
   * @return tree of toolbar items for sparkle configuration
   */
  public static List<TreeNode<FeatureItem>> createItems(Context context, String categoryId) {
    // The returned list is filled in the order the items appear: density, size, frequency.
    final ArrayList<TreeNode<FeatureItem>> visualItems = new ArrayList<>();

    // The id is the category prefix joined to the key by an underscore; for example, category
    // "sparkles" gives "sparkles_effects_density".
    final FeatureItem density =
        FeatureItem.builder()
            .setId(categoryId + "_" + "effects_density")
            .setTitle(context.getString(R.string.effects_density))
            .setToolbarItemStyle(ToolbarItemStyle.NUMBER)
            .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_AND_DESELECT)
            .setSlider(createDensitySlider(context))
            .setItemLongClickedHandler(new SparklesFeatureTree$1(context))
            .build();

    visualItems.add(new TreeNode<>(density, null));

    // Size uses a 0 to 1 slider updated by SparklesFeatureTree$5 and reset on long click by
    // SparklesFeatureTree$2.
    final FeatureItem size =
        FeatureItem.builder()
            .setId(categoryId + "_" + "effects_size")
            .setTitle(context.getString(R.string.effects_size))
            .setToolbarItemStyle(ToolbarItemStyle.NUMBER)
            .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_AND_DESELECT)
            .setSlider(
                new AutoValue_FeatureItem_FeatureItemSlider.Builder()
                    .setMinValue(0.0f)
                    .setMaxValue(1.0f)
                    .setValueUpdater(new SparklesFeatureTree$5(context))
                    .setValueProvider(
                        (sessionState -> sessionState.sparklesModel().size()))
                    .build())
            .setItemLongClickedHandler(new SparklesFeatureTree$2(context))
            .build();

    visualItems.add(new TreeNode<>(size, null));

    // Frequency is stored as an int from 0 to 10 but shown on a 0 to 0.1 slider. The provider
    // divides by 100, while SparklesFeatureTree$6 multiplies by 100 and rounds, so frequency 5
    // sits at 0.05.
    final FeatureItem frequency =
        FeatureItem.builder()
            .setId(categoryId + "_" + "effects_frequency")
            .setTitle(context.getString(R.string.effects_frequency))
            .setToolbarItemStyle(ToolbarItemStyle.NUMBER)
            .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_AND_DESELECT)
            .setSlider(
                new AutoValue_FeatureItem_FeatureItemSlider.Builder()
                    .setMinValue(0.0f)
                    .setMaxValue(0.1f)
                    .setValueUpdater(new SparklesFeatureTree$6(context))
                    .setValueProvider(
                        (sessionState -> sessionState.sparklesModel().frequency() / 100f))
                    .build())
            .setItemLongClickedHandler(new SparklesFeatureTree$3(context))
            .build();

    visualItems.add(new TreeNode<>(frequency, null));

    return visualItems;
  }

  /**
   * Builds the density slider over 0 to 1; its updater writes the slider value straight into
   * density, and its provider reads density back.
   */
  public static FeatureItem.FeatureItemSlider createDensitySlider(final Context context) {
    return new AutoValue_FeatureItem_FeatureItemSlider.Builder()
        .setMinValue(0.0f)
        .setMaxValue(1.0f)
        .setValueUpdater(
            new FeatureItem.FeatureItemSlider.ValueUpdater() {
              @Override
              public SessionStepCaption captionFor(EditModel editModel) {
                // The caption is the density label, ": " and the percent text of the density now
                // in the session state.
                return new AutoValue_SessionStepCaption(
                    context.getString(R.string.effects_density)
                    + ": "
                    + EffectsFeatureTree.toPercent(
                        editModel.getSessionState().sparklesModel().density()));
              }

              @Override
              @Nullable
              public SessionState applyValue(float newIntensity, EditModel currentEditModel) {
                // Copies the current state so that only density changes.
                final SessionState.Builder newSessionState =
                    currentEditModel.getSessionState().toBuilder();
                newSessionState.sparklesModelBuilder().density(newIntensity);
                return newSessionState.build();
              }
            })
        .setValueProvider(
            (sessionState -> sessionState.sparklesModel().density()))
        .build();
  }
}
