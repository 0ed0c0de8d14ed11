/*
 * Consumer for the edit screen's reactive streams; the index fixed at construction picks how each
 * emitted value is applied to the EditViewModel. Most branches read or write its shared state: the
 * editModelSubject BehaviorSubject holding the current EditModel, the PixaloopAnimator, and UI
 * values set with setValue, such as slider, undo/redo, brush and toolbar data. One branch turns a
 * loaded Project into the first EditModel, applying a pending deep link once. Another rebuilds
 * navigation when the feature tree changes and relies on an EditModel already being present. The
 * rest start or stop playback, forward session steps, record analytics and post toast messages.
 */
package unnamed;

import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.EditViewModel;
import com.dravelin.pixaloop.edit.deeplink.NavigationStateDeepLinkConfig;
import com.dravelin.pixaloop.edit.mask_brush.BrushUiModel;
import com.dravelin.pixaloop.edit.mask_brush.MaskBrushController;
import com.dravelin.pixaloop.features.AudioModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.MusicModel;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.ProFeaturesConfiguration;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.features.ToolbarDrawerState;
import com.dravelin.pixaloop.features.ToolbarGenerator;
import com.dravelin.pixaloop.render.PixaloopAnimator;
import com.dravelin.pixaloop.util.TreeNode;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

public final class EditConsumer implements Consumer {
   public final EditViewModel viewModel;
   public final int variableIndex;

   public EditConsumer(EditViewModel viewModel, int variableIndex) {
      this.variableIndex = variableIndex;
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object input) {
      switch(this.variableIndex) {
      case 0:
         this.viewModel.animator.stop();
         break;
      case 1:
         // Indexes 1 and 7 both hand the emitted step to EditViewModel.onSessionStep.
         EditViewModel.onSessionStep(this.viewModel, (SessionStep)input);
         break;
      // Builds the first EditModel for a loaded project, starting from the initial navigation
      // state of the current feature tree.
      case 2: {
         EditViewModel viewModel = this.viewModel;
         Project project = (Project)input;
         TreeNode<FeatureItem> featureTree = viewModel.featuresProvider.featureTree.getValue();
         EditModel.Builder builder = EditModel.newBuilder();
         NavigationStateDeepLinkConfig deepLinkConfig = viewModel.deepLinkConfig;
         NavigationState navigationState;
         if (deepLinkConfig != null) {
            String activeFeatureId = deepLinkConfig.getActiveFeatureId();
            SessionState sessionState = project.getCurrentStep().getSessionState();
            // Throws NullPointerException when the deep link names no active feature.
            Objects.requireNonNull(activeFeatureId);
            navigationState = NavigationState.initialState(featureTree);
            ArrayList<Integer> path = new ArrayList<>();
            // collectPathToId fills path with child indexes down to the id. When the id is absent,
            // the path is dropped and the initial navigation state is kept, though the preview id
            // below is still applied.
            if (!NavigationState.collectPathToId(featureTree, activeFeatureId, path)) {
               path = null;
            }

            if (path != null) {
               // checkState throws IllegalStateException when the target node has no children.
               Preconditions.checkState(NavigationState.nodeAtPath(path, featureTree).children.size() > 0, "Active feature must have decadents");
               NavigationState activeState = navigationState.navigateToPath(path, sessionState);
               // A drawer that lands in EDIT_MODE is collapsed; any other drawer state is kept as
               // navigated.
               navigationState = activeState.getDrawerState() == ToolbarDrawerState.EDIT_MODE ? activeState.collapseDrawer() : activeState;
            }

            // This read must come before the next line clears the config. After clearing, later
            // project emissions open without deep-link handling.
            builder.setPreviewId(viewModel.deepLinkConfig.getVisibleFeatureId());
            // The deep link is consumed only once.
            viewModel.deepLinkConfig = null;
         } else {
            navigationState = NavigationState.initialState(featureTree);
         }

         builder.setProject(project);
         builder.setNavigationState(navigationState);
         EditModel editModel = builder.buildUnchecked();
         // onNext publishes the model to subscribers of editModelSubject before the project-opened
         // analytics event is sent.
         viewModel.editModelSubject.onNext(editModel);
         viewModel.analyticsEventManager.onProjectOpened(editModel.getProject().getId());
         break;
      }
      case 3: {
         EditViewModel viewModel = this.viewModel;
         Throwable error = (Throwable)input;
         // A load failure posts a one-shot event carrying the string resource id, then logs the
         // throwable.
         viewModel.loadErrorEvent.setValue(new SelfDisposableEvent<>(R.string.export_load_error));
         Timber.tag("EditViewModel").e(error, "Failed during initial loading of project.");
         break;
      }
      case 4:
         this.viewModel.updateRenderer(true);
         break;
      // Derives the slider, undo/redo and audio-modified values from each new EditModel.
      case 5: {
         EditViewModel viewModel = this.viewModel;
         EditModel editModel = (EditModel)input;
         Objects.requireNonNull(viewModel);
         FeatureItem selectedItem = editModel.getNavigationState().getSelectedItem();
         if (selectedItem != null && selectedItem.getFeatureItemSlider() != null) {
            FeatureItem.FeatureItemSlider slider = selectedItem.getFeatureItemSlider();
            float value = slider.getValueProvider().getValue(editModel);
            // A selected item with a slider shows it with its current value, min and max. Anything
            // else hides it, with -1 in every numeric field.
            viewModel.sliderInfo.setValue(new EditViewModel.SliderInfo(true, value, slider.getMinValue(), slider.getMaxValue(), 0.0F));
         } else {
            viewModel.sliderInfo.setValue(new EditViewModel.SliderInfo(false, -1.0F, -1.0F, -1.0F, -1.0F));
         }

         int stepIndex = editModel.getProject().getCurrentStepIndex();
         int lastStepIndex = editModel.getProject().getLastStepIndex();
         // Example: step 0 with last index 2 enables redo only, step 2 of 2 enables undo only, and
         // a single step (0 of 0) enables neither.
         viewModel.undoRedoInfo.setValue(new EditViewModel.UndoRedoInfo(stepIndex > 0, stepIndex < lastStepIndex));
         SessionState sessionState = editModel.getProject().getCurrentStep().getSessionState();
         // Audio counts as modified once either model differs from its default.
         boolean audioModified = !sessionState.getAudioModel().equals(AudioModel.builder().build()) || !sessionState.getMusicModel().equals(MusicModel.builder().build());
         viewModel.audioModified.setValue(audioModified);
         break;
      }
      case 6: {
         EditViewModel viewModel = this.viewModel;
         BrushUiModel brushUiModel = (BrushUiModel)input;
         Objects.requireNonNull(viewModel);
         // A null painter mode means no brush is active, so the mask stays NO_MASK and the
         // animator is not stopped.
         boolean painting = brushUiModel.getPainterMode() != null;
         MaskBrushController.ActiveMask activeMask = MaskBrushController.ActiveMask.NO_MASK;
         if (painting) {
            activeMask = viewModel.maskBrushController.getActiveListener().getActiveMask();
            viewModel.animator.stop();
         }

         PixaloopAnimator animator = viewModel.animator;
         // Each animator flag is true for one mask type only, so at most one is set, and with
         // NO_MASK all six are false. Example: SKY_MASK sets only isInverted.
         animator.muted = MaskBrushController.ActiveMask.OVERLAY_MASK == activeMask;
         animator.reverse = MaskBrushController.ActiveMask.ELEMENT_MASK == activeMask;
         animator.mirrored = MaskBrushController.ActiveMask.DISPERSION_EFFECT_MASK == activeMask;
         animator.freeze = MaskBrushController.ActiveMask.SMOKE_EFFECT_MASK == activeMask;
         animator.loop = MaskBrushController.ActiveMask.SPARKLES_EFFECT_MASK == activeMask;
         animator.isInverted = MaskBrushController.ActiveMask.SKY_MASK == activeMask;
         animator.resetIfPaused();
         viewModel.brushUiModel.setValue(brushUiModel);
         break;
      }
      case 7:
         EditViewModel.onSessionStep(this.viewModel, (SessionStep)input);
         break;
      case 8:
         this.viewModel.animator.start();
         this.viewModel.animator.setAudioEnabled(true);
         break;
      case 9: {
         EditViewModel viewModel = this.viewModel;
         MusicModel musicModel = (MusicModel)input;
         Objects.requireNonNull(viewModel);
         // Playback starts only for a model with an audio item that is either not my-beat or has a
         // selection. A my-beat model without a selection leaves the animator unchanged.
         if (musicModel.hasAudioItem() && (!musicModel.isMyBeat() || musicModel.hasAudioSelection())) {
            viewModel.animator.start();
            viewModel.animator.setAudioEnabled(true);
         }
         break;
      }
      case 10: {
         EditViewModel viewModel = this.viewModel;
         Pair pair = (Pair)input;
         Objects.requireNonNull(viewModel);
         EditModel editModel = (EditModel)pair.first;
         Boolean enabled = (Boolean)pair.second;
         // A null Boolean in the pair counts as false.
         boolean isEnabled = enabled != null && enabled;
         viewModel.toolbarItems.setValue(ToolbarGenerator.generate(editModel, isEnabled, viewModel.featuresProvider, viewModel.context));
         break;
      }
      // Reapplies navigation to a new feature tree. editModelSubject must already hold a value, or
      // requireNonNull throws.
      case 11: {
         EditViewModel viewModel = this.viewModel;
         TreeNode featureTree = (TreeNode)input;
         EditModel editModel = viewModel.editModelSubject.getValue();
         Objects.requireNonNull(editModel);
         NavigationState navigationState = editModel.getNavigationState();
         FeatureItem activeItem = navigationState.getActiveItem();
         FeatureItem selectedItem = navigationState.getSelectedItem();
         // Looks up two paths in the new tree: the old active path, and the active path with the
         // selected index appended. A path that no longer resolves gives a null item and a null
         // id.
         TreeNode activeNode = NavigationState.nodeAtPath(navigationState.getActiveNodePath(), featureTree);
         FeatureItem newActiveItem;
         if (activeNode != null) {
            newActiveItem = (FeatureItem)activeNode.value;
         } else {
            newActiveItem = null;
         }

         FeatureItem newSelectedItem = null;
         if (navigationState.getSelectedIndex() != null) {
            TreeNode selectedNode = NavigationState.nodeAtPath(NavigationState.appendPathIndex(navigationState.getActiveNodePath(), navigationState.getSelectedIndex()), featureTree);
            if (selectedNode != null) {
               newSelectedItem = (FeatureItem)selectedNode.value;
            }
         }

         String activeId = activeItem != null ? activeItem.getId() : null;
         String selectedId = selectedItem != null ? selectedItem.getId() : null;
         String newActiveId = newActiveItem != null ? newActiveItem.getId() : null;
         String newSelectedId = newSelectedItem != null ? newSelectedItem.getId() : null;

         // The navigation is kept only if the active and selected items are the same in the new tree.
         NavigationState newNavigationState;
         // Objects.equals treats two null ids as equal. Example: if the active item's id differs
         // between the old and new trees, navigation resets to the new tree's initial state.
         if (!Objects.equals(activeId, newActiveId) || !Objects.equals(selectedId, newSelectedId)) {
            newNavigationState = NavigationState.initialState(featureTree);
         } else {
            newNavigationState = navigationState.toBuilder().setFeatureTree(featureTree).build();
         }

         BehaviorSubject<EditModel> subject = viewModel.editModelSubject;
         // Re-reads the subject's current value and drops any preview before setting the
         // navigation state.
         subject.onNext(subject.getValue().withoutPreview().setNavigationState(newNavigationState).buildUnchecked());
         break;
      }
      case 12: {
         EditViewModel viewModel = this.viewModel;
         SessionStep step = (SessionStep)input;
         // The second argument is true only when the step has no caption.
         viewModel.animator.updateSession(step.getSessionState(), step.getSessionStepCaption() == null);
         break;
      }
      case 13:
         // Stored for later reads; nothing else happens for this index.
         this.viewModel.proFeaturesConfiguration = (ProFeaturesConfiguration)input;
         break;
      // Ignores its input, records an applied step and posts a fixed toast.
      case 14: {
         EditViewModel viewModel = this.viewModel;
         viewModel.analyticsEventManager.trackStepApplied();
         viewModel.toastMessage.postValue(new SelfDisposableEvent<>(viewModel.context.getString(R.string.step_applied)));
         break;
      }
      case 15: {
         EditViewModel viewModel = this.viewModel;
         SessionStep step = (SessionStep)input;
         Objects.requireNonNull(viewModel);
         SessionStepCaption caption = step.getSessionStepCaption();
         // A step without a caption throws here, before the analytics call. The captioned-step
         // event is always tracked, but the toast is posted only for a non-empty title.
         Objects.requireNonNull(caption);
         String captionText = caption.getTitle();
         viewModel.analyticsEventManager.trackCaptionedStep();
         if (!Strings.isNullOrEmpty(captionText)) {
            viewModel.toastMessage.postValue(new SelfDisposableEvent<>(viewModel.context.getString(R.string.step_applied_caption, captionText)));
         }
         break;
      }
      // Any index not matched above, including 16 and up, tracks a step change and posts its
      // toast.
      default: {
         EditViewModel viewModel = this.viewModel;
         viewModel.analyticsEventManager.trackStepChanged();
         viewModel.toastMessage.postValue(new SelfDisposableEvent<>(viewModel.context.getString(R.string.step_changed)));
      }
      }

   }
}
