/*
 * Builds the effects branch of the toolbar tree, plus one click handler that turns a tapped effect
 * into a new session step. The root item reports whether any of the dispersion, sparkles or smoke
 * models is active, and which child id counts as selected. Under the root sit a "none" entry and
 * then groups of dispersion, sparkles and smoke items. Each item's sub-feature provider and
 * subtree come from DispersionFeatureTree, SparklesFeatureTree or SmokeFeatureTree, keyed by the
 * item's id. All children of the root share the one handler, which keeps the three effects apart
 * by clearing the item ids of the two models not chosen. Item builders are reused within a group,
 * so each block must reassign the per-item fields before calling build().
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.google.common.collect.ImmutableList;
import com.dravelin.common.utils.android.UriUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.toolbar.ToolbarItemStyle;
import com.dravelin.pixaloop.util.TreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Implements FeatureItemsRepository.FeatureTree with no fields of its own. Each call to
 * createFeatureTree therefore builds fresh FeatureItem objects, a fresh handler and fresh lists
 * from the Context it is given.
 */
public class EffectsFeatureTree implements FeatureItemsRepository.FeatureTree {

    /**
     * Scales a fraction to a whole percent by multiplying by 100 and rounding with
     * Math.round(float), which rounds halves toward positive infinity. Examples: 0.375f gives 37.5
     * and then 38, 0.125f gives 13, and -0.125f gives -12. Nothing is clamped, so 1.5f yields 150.
     */
    public static final int toPercent(float floatValue) {
        return Math.round(floatValue * 100);
    }

    /**
     * Assembles the tree in one pass. It builds the root, then the shared handler, then the "none"
     * entry, then the free, basic, dispersion, smoke and sparkles groups, appending each to one
     * child list in that order. proItemBadgeImageRes is applied only to items in the dispersion,
     * smoke and sparkles groups. Those same groups are the ones built with setPremium(true).
     */
    @Override
    public final TreeNode<FeatureItem> createFeatureTree(Context context,
                                                         @DrawableRes int proItemBadgeImageRes) {
        // The builder is cast to its concrete AutoValue class so that id, iconResId, style and the
        // two providers can be assigned as fields. Titles still go through setTitle.
        AutoValue_FeatureItem.Builder rootBuilder =
                (AutoValue_FeatureItem.Builder) FeatureItem.builder();
        rootBuilder.id = "effects";
        rootBuilder.setTitle(context.getString(R.string.effects));
        rootBuilder.iconResId = R.drawable.ic_effects;
        rootBuilder.style = ToolbarItemStyle.ICON;
        // The dot shows when at least one of the three effect models reports isActive(). When all
        // three are inactive, no dot appears.
        rootBuilder.displayDirtyDotProvider =
                state -> state.sparklesModel().isActive()
                        || state.dispersionModel().isActive()
                        || state.smokeModel().isActive();
        // Chooses the selected child by fixed priority: dispersion, then sparkles, then smoke. It
        // looks only at the first model that is active. If that model has no item id, the result
        // is "effects_none"; the provider does not fall through to the next model. Example:
        // dispersion is active without an id and smoke is active with "effects_smoke_03". The
        // result is "effects_none", not the smoke id.
        rootBuilder.selectedChildProvider =
                state -> {
                    if (state.dispersionModel().isActive()) {
                        return state.dispersionModel().itemId().orElse("effects_none");
                    } else if (state.sparklesModel().isActive()) {
                        return state.sparklesModel().itemId().orElse("effects_none");
                    } else if (state.smokeModel().isActive()) {
                        return state.smokeModel().itemId().orElse("effects_none");
                    } else {
                        // This literal must equal the id given to the stop entry further down.
                        // Otherwise the none entry could never be reported as selected.
                        return "effects_none";
                    }
                };
        // The root is built before any children. It is only joined to them when the TreeNode is
        // returned at the end.
        FeatureItem root = rootBuilder.build();

        // Receives the tapped id, the current session state and resources. It returns
        // Optional.empty() when nothing should change. Otherwise it returns exactly one
        // SessionStep, whose caption names the effect family and whose state holds the updated
        // models.
        FeatureItem.ItemClickedHandler itemClickedHandler = (id, state, resources) -> {
            // Unlike selectedChildProvider, the handler decides which effect is applied by which
            // model has an item id present, not by isActive(). It uses the same priority:
            // dispersion, then sparkles, then smoke.
            Optional<String> dispersionItemIdForApply =
                    state.dispersionModel().itemId();

            Optional<String> sparklesItemIdForApply =
                    state.sparklesModel().itemId();

            Optional<String> smokeItemIdForApply =
                    state.smokeModel().itemId();

            String finalEffectItemId;

            if (dispersionItemIdForApply.isPresent()) {
                finalEffectItemId = dispersionItemIdForApply.get();
            } else if (sparklesItemIdForApply.isPresent()) {
                finalEffectItemId = sparklesItemIdForApply.get();
            } else if (smokeItemIdForApply.isPresent()) {
                finalEffectItemId = smokeItemIdForApply.get();
            } else {
                // With no id on any model, the applied effect counts as the none entry. This lets
                // a tap on that entry be recognised as a repeat below.
                finalEffectItemId = "effects_none";
            }

            // Tapping the effect that is already applied produces no step. Example: no model
            // carries an id, so finalEffectItemId is "effects_none". Tapping the none entry then
            // returns Optional.empty(), and nothing is added. Tapping "effects_ds03" while
            // dispersion already holds "effects_ds03" also returns empty.
            if (id.equals(finalEffectItemId)) {
                return Optional.empty();
            }

            // Set membership is tested in the order smoke, sparkles, dispersion. An id found in
            // more than one FeatureItemIDs set is therefore handled by the first branch that
            // contains it. An id found in none of them falls through to the reset branch at the
            // end.
            if (FeatureItemIDs.smokeEffectIds.contains(id)) {
                // A new smoke choice keeps every other smoke setting from the current state but
                // restarts at offset 0. It also records the tapped id so the applied-effect check
                // above finds it next time.
                SmokeModel model = state.smokeModel()
                        .toBuilder()
                        .setOffset(0f)
                        .setItemId(id)
                        .build();

                // Every branch builds its step the same way: it fills the concrete builder's
                // caption field with a resource string, then sets the new session state.
                $AutoValue_SessionStep.Builder stepBuilder =
                        ($AutoValue_SessionStep.Builder) SessionStep.builder();
                // The caption text comes from the smoke string resource. It is the only
                // branch-specific part of the step besides the state.
                stepBuilder.caption =
                        new AutoValue_SessionStepCaption(resources.getString(R.string.smoke));
                // Dispersion and sparkles come before smoke in the handler's priority. If their
                // item ids were left set, the handler would keep finding the old choice first and
                // treat smoke as never applied. Setting them to null leaves smoke as the only
                // model with an id.
                stepBuilder.setSessionState(
                        state.toBuilder()
                        .setSmokeModel(model)
                        .setSparklesModel(state.sparklesModel()
                                .toBuilder()
                                .setItemId(null)
                                .build())
                        .setDispersionModel(state.dispersionModel()
                                .toBuilder()
                                .setItemId(null)
                                .build())
                        .build());
                return Optional.of(stepBuilder.build());
            } else if (FeatureItemIDs.specialEffectIds.contains(id)) {
                // The sparkles branch replaces the whole model rather than editing the current
                // one. The strokes are the only part carried over.
                SparklesModel model;
                // When the id is "effects_none" (which can only reach this point if
                // specialEffectIds contains it), a default SparklesModel is built. The current
                // strokes are not carried into it.
                if (id.equals("effects_none")) {
                    model = SparklesModel.builder()
                            .build();
                } else {
                    // For a sparkles preset, the current strokes are read first so the new preset
                    // keeps the mask already drawn.
                    ImmutableList<StrokeData> selectedMask =
                            state.sparklesModel()
                                    .strokes();
                    // setStrokes is called on whatever defaultModels.get(id) returns. Every
                    // sparkles id that reaches this branch therefore needs an entry in
                    // defaultModels. The preset supplies all other values; only the strokes come
                    // from the current state.
                    model =
                            SparklesModel.defaultModels.get(id).setStrokes(selectedMask)
                                    .build();
                }

                $AutoValue_SessionStep.Builder stepBuilder =
                        ($AutoValue_SessionStep.Builder) SessionStep.builder();
                // The step caption comes from the sparkles string resource.
                stepBuilder.caption =
                        new AutoValue_SessionStepCaption(resources.getString(R.string.sparkles));
                // Choosing sparkles clears the smoke and dispersion item ids. Their other
                // settings, including the smoke offset, are kept as they were.
                stepBuilder.setSessionState(
                        state.toBuilder()
                        .setSparklesModel(model)
                        .setSmokeModel(state.smokeModel()
                                .toBuilder()
                                .setItemId(null)
                                .build())
                        .setDispersionModel(state.dispersionModel()
                                .toBuilder()
                                .setItemId(null)
                                .build())
                        .build());
                return Optional.of(stepBuilder.build());
            } else if (FeatureItemIDs.effectItemIds.contains(id)) {
                // For dispersion, all current dispersion settings are kept and only the item id is
                // replaced with the tapped one.
                DispersionModel model =
                        state.dispersionModel()
                                .toBuilder()
                                .setItemId(id)
                                .build();

                $AutoValue_SessionStep.Builder stepBuilder =
                        ($AutoValue_SessionStep.Builder) SessionStep.builder();
                // The step caption comes from the dispersion string resource. The dispersion pack
                // further down is named from the same resource.
                stepBuilder.caption =
                        new AutoValue_SessionStepCaption(resources.getString(R.string.dispersion));
                // Dispersion already comes first in the priority, but the smoke and sparkles ids
                // are cleared as well. After each of the three family branches, only the chosen
                // model can still carry an item id.
                stepBuilder.setSessionState(
                        state.toBuilder()
                        .setDispersionModel(model)
                        .setSmokeModel(state.smokeModel()
                                .toBuilder()
                                .setItemId(null)
                                .build())
                        .setSparklesModel(state.sparklesModel()
                                .toBuilder()
                                .setItemId(null)
                                .build())
                        .build());
                return Optional.of(stepBuilder.build());
            } else {
                // Any tapped id outside the three sets resets all three models to their builder
                // defaults. The step uses the generic effects caption.
                $AutoValue_SessionStep.Builder stepBuilder =
                        ($AutoValue_SessionStep.Builder) SessionStep.builder();
                stepBuilder.caption =
                        new AutoValue_SessionStepCaption(resources.getString(R.string.effects));
                stepBuilder.setSessionState(
                        state.toBuilder()
                        .setDispersionModel(DispersionModel.builder().build())
                        .setSparklesModel(SparklesModel.builder().build())
                        .setSmokeModel(SmokeModel.builder().build())
                        .build());
                return Optional.of(stepBuilder.build());
            }
        };

        // Collects the root's direct children. The order of the addAll calls below fixes their
        // order in the tree.
        List<TreeNode<FeatureItem>> children = new ArrayList<>();

        // The stop entry gets its own list and is added before anything else, so it is always the
        // first child.
        List<TreeNode<FeatureItem>> stopChildren = new ArrayList<>();

        AutoValue_FeatureItem.Builder stopBuilder =
                (AutoValue_FeatureItem.Builder) FeatureItem.builder();
        // The handler and selectedChildProvider compare against this exact string. Changing it
        // here alone would leave the none entry never selected, and would stop repeat taps on it
        // from being detected.
        stopBuilder.id = "effects_none";
        stopBuilder.setTitle(context.getString(R.string.none));
        // The thumbnail is a URI built from a drawable resource, not the drawable id itself.
        stopBuilder.thumbnailUri = UriUtils.fromResource(context, R.drawable.empty_image);
        stopBuilder.style = ToolbarItemStyle.PACK;
        // This is the only child using this activation policy. It also has no subFeatureProvider
        // and no children.
        stopBuilder.activationPolicy = FeatureItem.ActivationPolicy.SELECT_NO_DESELECT;
        stopBuilder.itemClickedHandler = itemClickedHandler;
        // The none entry's pack info carries only a colour and no name. It is separate from the
        // named packs built later.
        AutoValue_FeatureItemsPackInfo.Builder stopPackBuilder =
                new AutoValue_FeatureItemsPackInfo.Builder();
        stopPackBuilder.setColorResId(R.color.good_blue);
        stopBuilder.packInfo = stopPackBuilder.build();
        FeatureItem stop = stopBuilder.build();

        // A null child list makes the none entry a leaf.
        stopChildren.add(new TreeNode<>(stop, null));

        children.addAll(stopChildren);

        // voidLights, spkls and smokeFeature are templates for the free group. Their shared fields
        // are set once here, and each block below reassigns the per-item fields. All three use the
        // same icon, style, activation policy and handler. They differ only in which helper
        // supplies the sub-feature provider.
        AutoValue_FeatureItem.Builder voidLights =
                (AutoValue_FeatureItem.Builder) FeatureItem.builder();
        voidLights.iconResId = R.drawable.ic_void_lights;
        voidLights.style = ToolbarItemStyle.PACK;
        voidLights.activationPolicy = FeatureItem.ActivationPolicy.SELECT_AND_TAP_TO_ENTER;
        voidLights.itemClickedHandler = itemClickedHandler;
        // The provider is created once per template and stored on every item built from this
        // builder.
        voidLights.subFeatureProvider = DispersionFeatureTree.createSubFeatureProvider(context);

        AutoValue_FeatureItem.Builder spkls =
                (AutoValue_FeatureItem.Builder) FeatureItem.builder();
        spkls.iconResId = R.drawable.ic_void_lights;
        spkls.style = ToolbarItemStyle.PACK;
        spkls.activationPolicy = FeatureItem.ActivationPolicy.SELECT_AND_TAP_TO_ENTER;
        spkls.itemClickedHandler = itemClickedHandler;
        // Although the variable is named spkls, its icon is the same ic_void_lights drawable; only
        // the provider comes from SparklesFeatureTree.
        spkls.subFeatureProvider = SparklesFeatureTree.createSubFeatureProvider(context);

        AutoValue_FeatureItem.Builder smokeFeature =
                (AutoValue_FeatureItem.Builder) FeatureItem.builder();
        smokeFeature.iconResId = R.drawable.ic_void_lights;
        smokeFeature.style = ToolbarItemStyle.PACK;
        smokeFeature.activationPolicy = FeatureItem.ActivationPolicy.SELECT_AND_TAP_TO_ENTER;
        smokeFeature.itemClickedHandler = itemClickedHandler;
        // Smoke items in the free group get their sub-feature provider from SmokeFeatureTree.
        smokeFeature.subFeatureProvider = SmokeFeatureTree.createSubFeatureProvider(context);

        // One pack info, named from the free_packs string, is shared by all four free items. That
        // one pack mixes dispersion, sparkles and smoke entries.
        AutoValue_FeatureItemsPackInfo.Builder packInfoBuilder =
                new AutoValue_FeatureItemsPackInfo.Builder();
        packInfoBuilder.name = context.getString(R.string.free_packs);
        packInfoBuilder.setColorResId(R.color.pack_color);
        FeatureItemsPackInfo packInfo = packInfoBuilder.build();

        // Holds the free group until it is appended after the none entry.
        List<TreeNode<FeatureItem>> items = new ArrayList<>();

        {
            // Each block assigns id, title, thumbnail and packInfo before build(). The id assigned
            // here is read back through getId() below, so the subtree is created for the same id
            // as its parent item.
            voidLights.id = "effects_vl01";
            voidLights.setTitle(context.getString(R.string.effects_vl1));
            voidLights.thumbnailUri = UriUtils
                    .fromResource(context,
                            R.drawable.vl_1);
            voidLights.packInfo = packInfo;
            // build() runs before the next block changes the builder. Fields never reassigned,
            // such as the policy, handler and provider, carry into every item made from this
            // builder.
            FeatureItem item = voidLights.build();

            // A dispersion item's children come from DispersionFeatureTree.createChildren, keyed
            // by the parent id just assigned.
            List<TreeNode<FeatureItem>> children1 =
                    DispersionFeatureTree.createChildren(
                            context,
                            voidLights.getId());

            TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
            items.add(node);
        }

        {
            // The second free dispersion item reuses the voidLights builder. Its id, title,
            // thumbnail and pack are overwritten, and everything else is inherited from the first
            // block.
            voidLights.id = "effects_vl02";
            voidLights.setTitle(context.getString(R.string.effects_vl2));
            voidLights.thumbnailUri = UriUtils
                    .fromResource(context,
                            R.drawable.vl_2);
            voidLights.packInfo = packInfo;
            FeatureItem item = voidLights.build();

            List<TreeNode<FeatureItem>> children1 =
                    DispersionFeatureTree.createChildren(
                            context,
                            voidLights.getId());

            TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
            items.add(node);
        }

        {
            // The free group has one sparkles item. Its children come from SparklesFeatureTree
            // using the id "effects_sp01".
            spkls.id = "effects_sp01";
            spkls.setTitle(context.getString(R.string.effects_sparkles_01));
            spkls.thumbnailUri = UriUtils
                    .fromResource(context,
                            R.drawable.sparkles_01);
            spkls.packInfo = packInfo;
            FeatureItem item = spkls.build();

            List<TreeNode<FeatureItem>> children1 =
                    SparklesFeatureTree.createChildren(
                            context,
                            spkls.getId());

            TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
            items.add(node);
        }

        {
            // The free group has one smoke item. Its children come from SmokeFeatureTree.
            smokeFeature.id = "effects_smoke_01";
            smokeFeature.setTitle(context.getString(R.string.effects_smoke_01));
            smokeFeature.thumbnailUri = UriUtils
                    .fromResource(context,
                            R.drawable.thumbnail_smoke01);
            smokeFeature.packInfo = packInfo;
            FeatureItem item = smokeFeature.build();

            // SmokeFeatureTree.createChildren takes a third boolean. The free smoke item passes
            // true, as do smoke_05 to smoke_11 in the smoke pack.
            List<TreeNode<FeatureItem>> children1 =
                    SmokeFeatureTree.createChildren(
                            context,
                            smokeFeature.getId(),
                            true);

            TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
            items.add(node);
        }

        // The free group follows the none entry and comes before the basic pack.
        children.addAll(items);

        {
            // The basic pack uses its own builder and sets premium to false explicitly. No badge
            // is applied to its four dispersion items.
            AutoValue_FeatureItem.Builder pack1Effect =
                    (AutoValue_FeatureItem.Builder) FeatureItem.builder();
            pack1Effect.iconResId = R.drawable.ic_void_lights;
            pack1Effect.style = ToolbarItemStyle.PACK;
            pack1Effect.setPremium(false);
            pack1Effect.activationPolicy = FeatureItem.ActivationPolicy.SELECT_AND_TAP_TO_ENTER;
            pack1Effect.itemClickedHandler = itemClickedHandler;
            pack1Effect.subFeatureProvider = DispersionFeatureTree.createSubFeatureProvider(context);

            // The basic pack's name comes from the basic_pack string. It shares the common pack
            // colour.
            AutoValue_FeatureItemsPackInfo.Builder pack1ModelBuilder =
                    new AutoValue_FeatureItemsPackInfo.Builder();
            pack1ModelBuilder.name = context.getString(R.string.basic_pack);
            pack1ModelBuilder.setColorResId(R.color.pack_color);
            FeatureItemsPackInfo pack1Model = pack1ModelBuilder.build();

            // Collects the four basic items, ids effects_ds_hw01 to effects_ds_hw04, before they
            // are appended as a group.
            List<TreeNode<FeatureItem>> items1 = new ArrayList<>();

            {
                // Each basic item follows the same reassign-then-build pattern. The id passed to
                // DispersionFeatureTree is the one just set.
                pack1Effect.id = "effects_ds_hw01";
                pack1Effect.setTitle(context.getString(R.string.effects_hw01));
                pack1Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.hw_1);
                pack1Effect.packInfo = pack1Model;
                FeatureItem item = pack1Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack1Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack1Effect.id = "effects_ds_hw02";
                pack1Effect.setTitle(context.getString(R.string.effects_hw02));
                pack1Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.hw_2);
                pack1Effect.packInfo = pack1Model;
                FeatureItem item = pack1Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack1Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack1Effect.id = "effects_ds_hw03";
                pack1Effect.setTitle(context.getString(R.string.effects_hw03));
                pack1Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.hw_3);
                pack1Effect.packInfo = pack1Model;
                FeatureItem item = pack1Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack1Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack1Effect.id = "effects_ds_hw04";
                pack1Effect.setTitle(context.getString(R.string.effects_hw04));
                pack1Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.hw_4);
                pack1Effect.packInfo = pack1Model;
                FeatureItem item = pack1Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack1Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            // The basic pack is appended after the free group.
            children.addAll(items1);
        }

        {
            // The dispersion pack uses a fresh builder marked premium. Every item built from it
            // also gets proItemBadgeImageRes as its badge.
            AutoValue_FeatureItem.Builder pack2Effect =
                    (AutoValue_FeatureItem.Builder) FeatureItem.builder();
            pack2Effect.iconResId = R.drawable.ic_void_lights;
            pack2Effect.style = ToolbarItemStyle.PACK;
            pack2Effect.setPremium(true);
            pack2Effect.activationPolicy = FeatureItem.ActivationPolicy.SELECT_AND_TAP_TO_ENTER;
            pack2Effect.itemClickedHandler = itemClickedHandler;
            pack2Effect.subFeatureProvider = DispersionFeatureTree.createSubFeatureProvider(context);

            AutoValue_FeatureItemsPackInfo.Builder pack2ModelBuilder =
                    new AutoValue_FeatureItemsPackInfo.Builder();
            // The pack name comes from the dispersion string, the same resource used for the
            // dispersion step caption.
            pack2ModelBuilder.name = context.getString(R.string.dispersion);
            pack2ModelBuilder.setColorResId(R.color.pack_color);
            FeatureItemsPackInfo pack2Model = pack2ModelBuilder.build();

            // Collects eleven dispersion items: effects_es01, effects_es02, then effects_ds01 to
            // effects_ds09.
            List<TreeNode<FeatureItem>> items1 = new ArrayList<>();

            {
                // effects_es01 and effects_es02 reuse the vl_1 and vl_2 thumbnails of the free
                // items. Their ids and titles differ, so the handler treats them as separate
                // effects.
                pack2Effect.id = "effects_es01";
                pack2Effect.setTitle(context.getString(R.string.effects_es_01));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.vl_1);
                pack2Effect.packInfo = pack2Model;
                // The builder keeps the badge between blocks. Because the badge is set in every
                // block, each item has it whatever the block order.
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack2Effect.id = "effects_es02";
                pack2Effect.setTitle(context.getString(R.string.effects_es_02));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.vl_2);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                // The ds items use their own ds_ thumbnails. Otherwise they are built exactly like
                // the es items above.
                pack2Effect.id = "effects_ds01";
                pack2Effect.setTitle(context.getString(R.string.effects_ds_01));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.ds_1);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack2Effect.id = "effects_ds02";
                pack2Effect.setTitle(context.getString(R.string.effects_ds_02));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.ds_2);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack2Effect.id = "effects_ds03";
                pack2Effect.setTitle(context.getString(R.string.effects_ds_03));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.ds_3);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack2Effect.id = "effects_ds04";
                pack2Effect.setTitle(context.getString(R.string.effects_ds_04));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.ds_4);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack2Effect.id = "effects_ds05";
                pack2Effect.setTitle(context.getString(R.string.effects_ds_05));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.ds_5);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack2Effect.id = "effects_ds06";
                pack2Effect.setTitle(context.getString(R.string.effects_ds_06));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.ds_6);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack2Effect.id = "effects_ds07";
                pack2Effect.setTitle(context.getString(R.string.effects_ds_07));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.ds_7);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack2Effect.id = "effects_ds08";
                pack2Effect.setTitle(context.getString(R.string.effects_ds_08));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.ds_8);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                pack2Effect.id = "effects_ds09";
                pack2Effect.setTitle(context.getString(R.string.effects_ds_09));
                pack2Effect.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.ds_9);
                pack2Effect.packInfo = pack2Model;
                pack2Effect.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = pack2Effect.build();

                List<TreeNode<FeatureItem>> children1 = DispersionFeatureTree.createChildren(
                        context,
                        pack2Effect.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            // The dispersion pack is appended after the basic pack.
            children.addAll(items1);
        }

        {
            // The smoke pack uses a fresh premium builder whose sub-feature provider comes from
            // SmokeFeatureTree. Its ten items run from effects_smoke_02 to effects_smoke_11, and
            // each one gets the pro badge.
            AutoValue_FeatureItem.Builder smoke =
                    (AutoValue_FeatureItem.Builder) FeatureItem.builder();
            smoke.iconResId = R.drawable.ic_void_lights;
            smoke.style = ToolbarItemStyle.PACK;
            smoke.setPremium(true);
            smoke.activationPolicy = FeatureItem.ActivationPolicy.SELECT_AND_TAP_TO_ENTER;
            smoke.itemClickedHandler = itemClickedHandler;
            smoke.subFeatureProvider = SmokeFeatureTree.createSubFeatureProvider(context);

            AutoValue_FeatureItemsPackInfo.Builder pack1ModelBuilder =
                    new AutoValue_FeatureItemsPackInfo.Builder();
            // The pack name comes from the smoke string, the same resource as the smoke step
            // caption.
            pack1ModelBuilder.name = context.getString(R.string.smoke);
            pack1ModelBuilder.setColorResId(R.color.pack_color);
            FeatureItemsPackInfo pack1Model = pack1ModelBuilder.build();

            List<TreeNode<FeatureItem>> items1 = new ArrayList<>();

            {
                smoke.id = "effects_smoke_02";
                smoke.setTitle(context.getString(R.string.effects_smoke_02));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke02);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                // effects_smoke_02 to effects_smoke_04 pass false as the third argument.
                // effects_smoke_05 to effects_smoke_11 pass true.
                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                false);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                smoke.id = "effects_smoke_03";
                smoke.setTitle(context.getString(R.string.effects_smoke_03));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke03);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                false);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                smoke.id = "effects_smoke_04";
                smoke.setTitle(context.getString(R.string.effects_smoke_04));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke04);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                false);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                smoke.id = "effects_smoke_05";
                smoke.setTitle(context.getString(R.string.effects_smoke_05));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke05);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                true);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                smoke.id = "effects_smoke_06";
                smoke.setTitle(context.getString(R.string.effects_smoke_06));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke06);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                true);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                smoke.id = "effects_smoke_07";
                smoke.setTitle(context.getString(R.string.effects_smoke_07));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke07);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                true);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                smoke.id = "effects_smoke_08";
                smoke.setTitle(context.getString(R.string.effects_smoke_08));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke08);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                true);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                smoke.id = "effects_smoke_09";
                smoke.setTitle(context.getString(R.string.effects_smoke_09));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke09);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                true);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                // The id uses two digits, while the string and drawable names use
                // effects_smoke_010 and thumb_smoke010. The handler and FeatureItemIDs match on
                // the id, not on resource names.
                smoke.id = "effects_smoke_10";
                smoke.setTitle(context.getString(R.string.effects_smoke_010));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke010);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                true);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                // The same split applies here: the id is effects_smoke_11, while the resources use
                // effects_smoke_011 and thumb_smoke011.
                smoke.id = "effects_smoke_11";
                smoke.setTitle(context.getString(R.string.effects_smoke_011));
                smoke.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.thumb_smoke011);
                smoke.packInfo = pack1Model;
                smoke.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = smoke.build();

                List<TreeNode<FeatureItem>> children1 =
                        SmokeFeatureTree.createChildren(
                                context,
                                smoke.getId(),
                                true);

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            // The smoke pack is appended after the dispersion pack.
            children.addAll(items1);
        }

        {
            // The sparkles pack uses a fresh premium builder with a SparklesFeatureTree provider.
            // Its four items run from effects_sp02 to effects_sp05, each with the pro badge.
            // setPremium is called before style is set; the order of these assignments does not
            // matter because build() comes later.
            AutoValue_FeatureItem.Builder sparkleBase =
                    (AutoValue_FeatureItem.Builder) FeatureItem.builder();
            sparkleBase.iconResId = R.drawable.ic_void_lights;
            sparkleBase.setPremium(true);
            sparkleBase.style = ToolbarItemStyle.PACK;
            sparkleBase.activationPolicy = FeatureItem.ActivationPolicy.SELECT_AND_TAP_TO_ENTER;
            sparkleBase.itemClickedHandler = itemClickedHandler;
            sparkleBase.subFeatureProvider = SparklesFeatureTree.createSubFeatureProvider(context);

            AutoValue_FeatureItemsPackInfo.Builder pack1ModelBuilder =
                    new AutoValue_FeatureItemsPackInfo.Builder();
            // The pack name comes from the sparkles string, the same resource as the sparkles step
            // caption.
            pack1ModelBuilder.name = context.getString(R.string.sparkles);
            pack1ModelBuilder.setColorResId(R.color.pack_color);
            FeatureItemsPackInfo pack1Model = pack1ModelBuilder.build();

            List<TreeNode<FeatureItem>> items1 = new ArrayList<>();

            {
                sparkleBase.id = "effects_sp02";
                sparkleBase.setTitle(context.getString(R.string.effects_sparkles_02));
                sparkleBase.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.sparkles_02);
                sparkleBase.packInfo = pack1Model;
                sparkleBase.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = sparkleBase.build();

                // A sparkles item's children come from SparklesFeatureTree.createChildren, keyed
                // by the parent id.
                List<TreeNode<FeatureItem>> children1 =
                        SparklesFeatureTree.createChildren(
                                context,
                                sparkleBase.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                sparkleBase.id = "effects_sp03";
                sparkleBase.setTitle(context.getString(R.string.effects_sparkles_03));
                sparkleBase.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.sparkles_03);
                sparkleBase.packInfo = pack1Model;
                sparkleBase.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = sparkleBase.build();

                List<TreeNode<FeatureItem>> children1 =
                        SparklesFeatureTree.createChildren(
                                context,
                                sparkleBase.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                sparkleBase.id = "effects_sp04";
                sparkleBase.setTitle(context.getString(R.string.effects_sparkles_04));
                sparkleBase.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.sparkles_04);
                sparkleBase.packInfo = pack1Model;
                sparkleBase.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = sparkleBase.build();

                List<TreeNode<FeatureItem>> children1 =
                        SparklesFeatureTree.createChildren(
                                context,
                                sparkleBase.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            {
                sparkleBase.id = "effects_sp05";
                sparkleBase.setTitle(context.getString(R.string.effects_sparkles_05));
                sparkleBase.thumbnailUri = UriUtils
                        .fromResource(context,
                                R.drawable.sparkles_05);
                sparkleBase.packInfo = pack1Model;
                sparkleBase.setBadgeImageRes(proItemBadgeImageRes);
                FeatureItem item = sparkleBase.build();

                List<TreeNode<FeatureItem>> children1 =
                        SparklesFeatureTree.createChildren(
                                context,
                                sparkleBase.getId());

                TreeNode<FeatureItem> node = new TreeNode<>(item, children1);
                items1.add(node);
            }

            // The sparkles pack is the last group appended.
            children.addAll(items1);
        }

        // The root gets 34 direct children: the none entry, 4 free items, 4 basic, 11 dispersion,
        // 10 smoke and 4 sparkles, in that order.
        return new TreeNode<>(root, children);
    }

    /**
     * A nested interface that declares no members. Nothing in this class implements or refers to
     * it.
     */
    public interface EffectsFeatureChild {
    }
}
