/*
 * Handles taps in the edit screen by switching on the actionId fixed at construction. Only the
 * fallback branch looks at the tapped view, and it uses the view's id to drive the mask brush
 * buttons. Actions 0 to 10 cover playback, cancelling or accepting the edit through the fragment's
 * listener, opening help or export full-screen, and moving one step backward or forward in the
 * project. Each action works directly on the EditFragment's viewModel, listener and analytics
 * fields. Actions that call requireActivity or requireFragmentManager need the fragment to be
 * attached when the tap arrives.
 */
package com.dravelin.pixaloop.edit;

import android.os.Bundle;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.mask_brush.BrushUiModel;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.help.view.HelpFragment;
import com.dravelin.pixaloop.edit.mask_brush.MaskBrushController;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.util.TreeNode;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import unnamed.EditConsumer;

public final class ControlClickListener implements View.OnClickListener {
    public final int actionId;
    public final EditFragment fragment;

    public ControlClickListener(EditFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // One listener instance always performs the same action, whichever view it is attached to,
        // because actionId never changes after construction.
        switch (this.actionId) {
            // play(false) and play(true): the animation plays, without or with its sound.
            case 0:
                this.fragment.viewModel.animator.setAudioEnabled(false);
                this.fragment.viewModel.animator.start();
                return;
            case 1:
                this.fragment.viewModel.animator.setAudioEnabled(true);
                this.fragment.viewModel.animator.start();
                return;
            // pause() and stop(): the animator has one member that stops the animation.
            case 2:
                this.fragment.viewModel.animator.stop();
                return;
            case 3:
                this.fragment.viewModel.animator.stop();
                return;
            // The navigation event is logged and the edit cancelled only when a listener is
            // attached; with no listener the tap does nothing and no event is recorded.
            case 4:
                EditFragment editFragment1 = this.fragment;
                if (editFragment1.editListener != null) {
                    editFragment1.analyticsEventManager.onNavigationEvent("EditFragmentPromo");
                    editFragment1.editListener.onEditCanceled();
                    return;
                }
                return;
            // Goes through the activity's back handling rather than acting on the fragment
            // directly; requireActivity throws if the fragment is detached.
            case 5:
                EditFragment editFragment2 = this.fragment;
                editFragment2.requireActivity().onBackPressed();
                return;
            case 6:
                EditFragment.EditListener editListener = this.fragment.editListener;
                if (editListener != null) {
                    editListener.onEditAccepted();
                    return;
                }
                return;
            case 7:
                EditFragment editFragment = this.fragment;
                EditViewModel viewModel = editFragment.viewModel;
                Integer helpItemId = null;
                // With no edit model or no navigation state, helpItemId stays null and help opens
                // without a HELP_ITEM_ID.
                if (viewModel.editModelSubject.getValue() != null) {
                    NavigationState navigationState = viewModel.editModelSubject.getValue().getNavigationState();
                    ImmutableMap helpItemsInfo = EditViewModel.SelectedFeatureItemHelpInfo.helpItemIds;
                    if (navigationState != null) {
                        FeatureItem currentSelectedItem = navigationState.getSelectedItem();
                        // A selected item that has its own help entry is used directly. Otherwise
                        // the lookup searches the feature tree, starting from the active node when
                        // nothing is selected, or from the node under the active node that matches
                        // the selected id.
                        if (currentSelectedItem == null || !helpItemsInfo.containsKey(currentSelectedItem.getId())) {
                            TreeNode<FeatureItem> rootNode = navigationState.getFeatureTree();
                            TreeNode<FeatureItem> selectedNode = currentSelectedItem == null ? navigationState.getActiveNode()
                                    : NavigationState.findNodeById(navigationState.getActiveNode(), currentSelectedItem.getId());
                            // The tree root must exist; a navigation state without one makes this
                            // throw NullPointerException.
                            Objects.requireNonNull(rootNode);
                            ArrayList<TreeNode<FeatureItem>> path = new ArrayList<>();
                            rootNode.findPathTo(path, selectedNode);
                            List<TreeNode<FeatureItem>> pathNodes = ImmutableList.copyOf(path);
                            // Use the help of the closest node above the selection that has one
                            int size = pathNodes.size();
                            // Scans the path from its last entry back to its first and stops at
                            // the first node whose id has a help entry. For example, with entries
                            // [root, effects, sky] where only effects has one, the result is
                            // effects' help id. If no entry matches, size reaches -1 and
                            // helpItemId stays null.
                            do {
                                size--;
                                if (size >= 0) {
                                    TreeNode<FeatureItem> ancestor = pathNodes.get(size);

                                    if (helpItemsInfo.containsKey(ancestor.value.getId())) {
                                        helpItemId = (Integer) helpItemsInfo.get(ancestor.value.getId());
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            } while (true);
                        } else {
                            helpItemId = (Integer) helpItemsInfo.get(currentSelectedItem.getId());
                        }
                    }
                }
                // The bundle is created only when a help id was found; otherwise null is passed on
                // as the fragment's arguments.
                Bundle bundle = null;
                if (helpItemId != null) {
                    bundle = new Bundle();
                    bundle.putInt("HELP_ITEM_ID", helpItemId);
                }
                // The help screen gets the child enter and exit animations, while the screen
                // behind it uses the hold animation in both directions; case 8 builds the
                // identical set for export.
                FragmentUtils.CustomAnimations.Builder embeddedBuilder = FragmentUtils.CustomAnimations.builder();
                embeddedBuilder.setEnter(R.anim.pixaloop_child_enter);
                embeddedBuilder.setExit(R.anim.pixaloop_screen_hold);
                embeddedBuilder.setPopEnter(R.anim.pixaloop_screen_hold);
                embeddedBuilder.setPopExit(R.anim.pixaloop_child_exit);
                FragmentUtils.CustomAnimations embeddedEffect = embeddedBuilder.build();
                FragmentUtils.replaceFragmentWithAnimations(editFragment.requireFragmentManager(),
                        HelpFragment::new, R.id.full_screen_fragment_container,
                        "helpFragment", true, embeddedEffect, bundle);
                return;
            // Records export_opened before showing ExportFragment in its own full-screen container
            // with no arguments.
            case 8:
                EditFragment fragment1 = this.fragment;
                fragment1.analyticsEventManager.onNavigationEvent("export_opened");
                FragmentUtils.CustomAnimations.Builder fullScreenBuilder = FragmentUtils.CustomAnimations.builder();
                fullScreenBuilder.setEnter(R.anim.pixaloop_child_enter);
                fullScreenBuilder.setExit(R.anim.pixaloop_screen_hold);
                fullScreenBuilder.setPopEnter(R.anim.pixaloop_screen_hold);
                fullScreenBuilder.setPopExit(R.anim.pixaloop_child_exit);
                FragmentUtils.CustomAnimations fullScreenEffect = fullScreenBuilder.build();
                FragmentUtils.replaceFragmentWithAnimations(fragment1.requireFragmentManager(),
                        ExportFragment::new, R.id.full_screen_export_fragment_container,
                        "exportFragment",
                        true, fullScreenEffect, null);
                return;
            // Moves back one project step, for example from 3 to 2. At step 0, previousStep would
            // be -1, so nothing happens.
            case 9:
                EditViewModel viewModel1 = this.fragment.viewModel;
                EditModel editModel = viewModel1.editModelSubject.getValue();
                if (editModel != null) {
                    Project project = editModel.getProject();
                    int currentStep = project.getCurrentStepIndex();
                    int previousStep = currentStep - 1;
                    if (previousStep >= 0) {
                        viewModel1.moveToStep(previousStep, null, true, editModel);
                    }
                }
                return;
            // Moves forward only while a later step exists. With current step 4 and last step 4,
            // dstStep 5 exceeds the bound and the tap is ignored. Unlike stepping back, this
            // passes an EditConsumer and false to moveToStep.
            case 10:
                EditViewModel viewModel2 = this.fragment.viewModel;
                EditModel editModel2 = viewModel2.editModelSubject.getValue();
                if (editModel2 != null) {
                    Project project2 = editModel2.getProject();
                    int dstStep = project2.getCurrentStepIndex() + 1;
                    if (dstStep <= project2.getLastStepIndex()) {
                        viewModel2.moveToStep(dstStep, new EditConsumer(viewModel2, 15), false, editModel2);
                        return;
                    }
                    return;
                }
                return;
            // Any actionId from 11 up is treated as a mask brush button, identified by the clicked
            // view's id.
            default:
                EditViewModel viewModel3 = this.fragment.viewModel;
                int id = view.getId();
                MaskBrushController controller = viewModel3.maskBrushController;
                BrushUiModel model = controller.getBrushUiModel();
                if (id == R.id.mask_brush_paint_button) {
                    // Paint toggles: tapping it while painting clears the mode, otherwise it
                    // selects painting and expands the brush controls.
                    model = model.getPainterMode() == PainterMode.PAINT ? model.withoutPainterMode() : model.toBuilder().setPainterMode(PainterMode.PAINT).setExpanded(true).build();
                } else if (id == R.id.mask_brush_erase_button) {
                    // Erase keeps the controls as they are.
                    model = model.toBuilder().setPainterMode(PainterMode.ERASE).build();
                } else if (id == R.id.mask_brush_extras) {
                    // Extras clears any paint or erase mode and leaves the expanded state as it
                    // was.
                    model = model.withoutPainterMode().withoutPainterMode();
                }
                // The model is written back even when the id matched no brush button, in which
                // case it is unchanged.
                controller.setBrushUiModel(model);
        }
    }
}
