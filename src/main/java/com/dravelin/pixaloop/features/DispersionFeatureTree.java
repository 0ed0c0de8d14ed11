/*
 * Builds the toolbar entries for the dispersion effect: speed, size and density, each a numeric
 * slider from 0 to 1 with a long-press reset. Each slider's updater copies the current session
 * state through toBuilder, changes one dispersion field and returns the rebuilt state. Its caption
 * pairs the setting's title with EffectsFeatureTree.toPercent of the stored value. Each long-press
 * handler compares the stored value to a fixed default; when they differ, it returns a session
 * step holding the reset state and a caption showing the default. The size slider comes from
 * createSizeSlider, so it can also be built on its own.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.toolbar.ToolbarItemStyle;
import com.dravelin.pixaloop.util.TreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import unnamed.ModelSelectors;

public class DispersionFeatureTree implements EffectsFeatureTree.EffectsFeatureChild {

    /**
     * Returns a new list of three nodes in the order speed, size, density. deep prefixes every id,
     * so deep "a" gives a_effects_speed, a_effects_size and a_effects_density, and different
     * prefixes give distinct ids.
     */
    public static List<TreeNode<FeatureItem>> buildFeatureNodes(Context context, String deep)
    {
        List<TreeNode<FeatureItem>> dispersionTree = new ArrayList<>();

        dispersionTree.add(new TreeNode<FeatureItem>(FeatureItem.builder()
                .setId(deep+"_effects_speed")
                .setTitle(context.getString(R.string.effects_dispersion_speed))
                .setStyle(ToolbarItemStyle.NUMBER)
                .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_AND_DESELECT)
                .setSlider(new AutoValue_FeatureItem_FeatureItemSlider.Builder()
                        .setMinValue(0f)
                        .setMaxValue(1f)
                        .setValueUpdater(new FeatureItem.FeatureItemSlider.ValueUpdater() {
                            @Override
                            public SessionStepCaption getCaption(EditModel editModel) {
                                // The caption reads the value back from the edit model's session
                                // state rather than from the slider argument, so it shows whatever
                                // is stored at the moment it is asked for.
                                return new AutoValue_SessionStepCaption(context
                                        .getString(R.string.effects_dispersion_speed)+": "+
                                        EffectsFeatureTree.toPercent(editModel.getSessionState().getDispersionModel().getSpeed())
                                );
                            }

                            @Nullable
                            @Override
                            public SessionState updateValue(float value, EditModel editModel) {
                                // toBuilder starts from the current state, so every other session
                                // field carries over. value is passed to setSpeed without
                                // clamping; the 0 to 1 range comes only from the slider bounds.
                                final SessionState.Builder sessionStateBuilder = editModel.getSessionState().toBuilder();
                                sessionStateBuilder.dispersionModelBuilder().setSpeed(value);
                                return sessionStateBuilder.build();
                            }
                        })
                        .setValueProvider(ModelSelectors.DISPERSION_SPEED)
                        .build()
                ).setLongClickHandler(new FeatureItem.ItemLongClickedHandler() {
                    @Nullable
                    @Override
                    public Optional<SessionStep> onLongClicked(SessionState previousState) {
                        // Exact float comparison with the default 0.25f. When they are equal, the
                        // empty Optional means no step is produced.
                        boolean alreadyAtDefault = previousState.getDispersionModel().getSpeed() == 0.25f;
                        if (alreadyAtDefault)  {
                            return Optional.empty();
                        }
                        final SessionState.Builder sessionStateBuilder = previousState.toBuilder();
                        sessionStateBuilder.dispersionModelBuilder().setSpeed(0.25f);
                        final float defaultValue = 0.25f;
                        // The caption shows the constant default through toPercent, not the state
                        // read back.
                        final SessionStepCaption caption = new AutoValue_SessionStepCaption(
                                context.getString(R.string.effects_dispersion_speed)+": "+
                                        EffectsFeatureTree.toPercent(defaultValue));
                        final SessionStep.Builder sessionStepBuilder = SessionStep.builder();
                        sessionStepBuilder.setSessionState(sessionStateBuilder.build());
                        (($AutoValue_SessionStep.Builder) sessionStepBuilder).sessionStepCaption = caption;
                        return Optional.of(sessionStepBuilder.build());
                    }
                }).build() ,
                null));

        // Size uses the shared createSizeSlider instead of an inline slider. It follows the same
        // reset pattern as speed, but with a default of 0.5f.
        dispersionTree.add(new TreeNode<FeatureItem>(
                FeatureItem.builder()
                .setId(deep+"_effects_size")
                .setTitle(context.getString(R.string.effects_dispersion_size))
                .setStyle(ToolbarItemStyle.NUMBER)
                .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_AND_DESELECT)
                .setSlider(createSizeSlider(context))
                .setLongClickHandler(new FeatureItem.ItemLongClickedHandler() {
                    @Nullable
                    @Override
                    public Optional<SessionStep> onLongClicked(SessionState previousState) {
                        // The reset is skipped only when size is exactly 0.5f; any other stored
                        // value produces a step.
                        boolean alreadyAtDefault = previousState.getDispersionModel().getSize() == 0.5f;
                        if (alreadyAtDefault)  {
                            return Optional.empty();
                        }
                        final SessionState.Builder sessionStateBuilder = previousState.toBuilder();
                        sessionStateBuilder.dispersionModelBuilder().setSize(0.5f);
                        final float defaultValue = 0.5f;
                        final SessionStepCaption caption = new AutoValue_SessionStepCaption(
                                context.getString(R.string.effects_dispersion_size)+": "+
                                        EffectsFeatureTree.toPercent(defaultValue));
                        final SessionStep.Builder sessionStepBuilder = SessionStep.builder();
                        sessionStepBuilder.setSessionState(sessionStateBuilder.build());
                        (($AutoValue_SessionStep.Builder) sessionStepBuilder).sessionStepCaption = caption;
                        return Optional.of(sessionStepBuilder.build());
                    }
                }).build()
        ,
                null
        ));

        dispersionTree.add(new TreeNode<FeatureItem>(FeatureItem.builder()
                .setId(deep+"_effects_density")
                .setTitle(context.getString(R.string.effects_dispersion_density))
                .setStyle(ToolbarItemStyle.NUMBER)
                .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_AND_DESELECT)
                .setSlider(new AutoValue_FeatureItem_FeatureItemSlider.Builder()
                        .setMinValue(0f)
                        .setMaxValue(1f)
                        .setValueUpdater(new FeatureItem.FeatureItemSlider.ValueUpdater() {
                            @Override
                            public SessionStepCaption getCaption(EditModel editModel) {
                                return new AutoValue_SessionStepCaption(context
                                        .getString(R.string.effects_dispersion_density)+": "+
                                        EffectsFeatureTree.toPercent(editModel.getSessionState().getDispersionModel().getDensity())
                                );
                            }

                            @Nullable
                            @Override
                            public SessionState updateValue(float value, EditModel editModel) {
                                // Density differs from size only in the field it touches:
                                // setDensity here and getDensity in the caption.
                                final SessionState.Builder sessionStateBuilder = editModel.getSessionState().toBuilder();
                                sessionStateBuilder.dispersionModelBuilder().setDensity(value);
                                return sessionStateBuilder.build();
                            }
                        })
                        .setValueProvider(ModelSelectors.DISPERSION_DENSITY)
                        .build()
                ).setLongClickHandler(new FeatureItem.ItemLongClickedHandler() {
                    @Nullable
                    @Override
                    public Optional<SessionStep> onLongClicked(SessionState previousState) {
                        // Density's default is 0.5f, the same as size. A stored 0.4f, for example,
                        // yields a step that sets density back to 0.5f and captions it with
                        // toPercent(0.5f).
                        boolean alreadyAtDefault = previousState.getDispersionModel().getDensity() == 0.5f;
                        if (alreadyAtDefault)  {
                            return Optional.empty();
                        }
                        final SessionState.Builder sessionStateBuilder = previousState.toBuilder();
                        sessionStateBuilder.dispersionModelBuilder().setDensity(0.5f);
                        final float defaultValue = 0.5f;
                        final SessionStepCaption caption = new AutoValue_SessionStepCaption(
                                context.getString(R.string.effects_dispersion_density)+": "+
                                        EffectsFeatureTree.toPercent(defaultValue));
                        final SessionStep.Builder sessionStepBuilder = SessionStep.builder();
                        sessionStepBuilder.setSessionState(sessionStateBuilder.build());
                        (($AutoValue_SessionStep.Builder) sessionStepBuilder).sessionStepCaption = caption;
                        return Optional.of(sessionStepBuilder.build());
                    }
                }).build(),
                null
        ));
        // The caller owns the returned ArrayList and may change it.
        return dispersionTree;
    }

    /**
     * Public and static, so the size slider can be built without the rest of the tree. Each call
     * creates a new slider with a new updater.
     */
    public static FeatureItem.FeatureItemSlider createSizeSlider(Context context) {
        return new AutoValue_FeatureItem_FeatureItemSlider.Builder()
                .setMinValue(0f)
                .setMaxValue(1f)
                .setValueUpdater(new FeatureItem.FeatureItemSlider.ValueUpdater() {
                    @Override
                    public SessionStepCaption getCaption(EditModel editModel) {
                        // The caption text is the size title, a colon and a space, then toPercent
                        // of the stored size.
                        return new AutoValue_SessionStepCaption(context.getString(R.string.effects_dispersion_size) + ": " +
                                EffectsFeatureTree.toPercent(editModel.getSessionState().getDispersionModel().getSize())
                        );
                    }

                    @Nullable
                    @Override
                    public SessionState updateValue(float value, EditModel editModel) {
                        final SessionState.Builder sessionStateBuilder = editModel.getSessionState().toBuilder();
                        // Only size changes in the copied dispersion builder; every other session
                        // field keeps its current value.
                        sessionStateBuilder.dispersionModelBuilder().setSize(value);
                        return sessionStateBuilder.build();
                    }
                })
                .setValueProvider(ModelSelectors.DISPERSION_SIZE)
                .build();
    }
}
