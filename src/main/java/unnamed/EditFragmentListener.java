/*
 * Routes user input on the edit screen to an EditFragment and its EditViewModel. Back presses
 * navigate back, the dialog action opens the subscription screen, touches feed four gesture
 * detectors, and toolbar taps either select an item or open the music import screen. A long press
 * looks the item up in the active navigation tree and lets the feature's long-click handler
 * produce a session step, which is published as a new EditModel. All state lives in the fragment
 * and its view model, and this listener holds only the fragment reference.
 */
package unnamed;

import android.view.MotionEvent;

import com.dravelin.common.render.ltview.RenderView;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.edit.EditFragment;
import com.dravelin.pixaloop.edit.EditViewModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.UserAudioInfoModel;
import com.dravelin.pixaloop.toolbar.ToolbarContainerView;
import com.dravelin.pixaloop.toolbar.ToolbarItem;
import com.dravelin.pixaloop.toolbar.ToolbarView;
import com.dravelin.pixaloop.util.TreeNode;
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

import java.util.Objects;
import java.util.Optional;
import com.dravelin.pixaloop.R;

public final class EditFragmentListener implements RenderView.TouchDelegate, WhatsNewDialog.OnClickListener, ToolbarView.ToolbarItemClickListener, ToolbarView.ToolbarItemLongClickListener, ToolbarContainerView.ToolbarBackClickListener {
    public final EditFragment fragment;

    public EditFragmentListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackClick() {
        this.fragment.viewModel.navigateBack();
    }

    @Override
    public final void onClick(WhatsNewDialog whatsNewDialog) {
        EditFragment editFragment = this.fragment;
        Objects.requireNonNull(editFragment);
        // The dialog is dismissed first, and the subscription screen opens only while the fragment
        // still has an activity.
        whatsNewDialog.dismissDialog();
        if (editFragment.getActivity() != null) {
            editFragment.clientNavigator.openSubscription(editFragment.getActivity());
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        EditFragment editFragment = this.fragment;
        // Every event goes to all four detectors in this order, and the method always reports the
        // event as consumed.
        editFragment.gestureDetector.handleTouchEvent(motionEvent);
        editFragment.scaleGestureDetector.onTouchEvent(motionEvent);
        editFragment.rotateGestureDetector.onTouchEvent(motionEvent);
        editFragment.scrollGestureDetector.handleTouchEvent(motionEvent);
        return true;
    }

    @Override
    public final void onItemClick(ToolbarItem toolbarItem) {
        EditFragment editFragment = this.fragment;
        EditViewModel editViewModel = editFragment.viewModel;
        Objects.requireNonNull(editViewModel);
        // Opens the music import screen unless a stored user audio can be applied directly.
        boolean openImport;
        // Only music_my_beat can open import. When it is already selected, import opens. When it
        // is not selected, stored user audio is applied instead if present; unselected with no
        // stored audio still opens import.
        if ("music_my_beat".equals(toolbarItem.getId())) {
            boolean selected = toolbarItem.isSelected();
            openImport = true;
            if (!selected) {
                // Requires an EditModel to have been emitted already, otherwise requireNonNull
                // throws.
                EditModel editModel = editViewModel.editModelSubject.getValue();
                Objects.requireNonNull(editModel);
                UserAudioInfoModel userAudioInfo = editModel.getSessionState().getMusicModel().getUserAudioInfo();
                if (userAudioInfo != null) {
                    editViewModel.applyUserAudio(userAudioInfo);
                    openImport = false;
                }
            }
        } else {
            openImport = false;
        }
        if (openImport) {
            // The audio result observer is bound to the fragment's view lifecycle, so LiveData
            // drops it when that view is destroyed.
            editViewModel.animator.musicPlayer.resetPlayer();
            editFragment.musicImportViewModel.audioInfoEvents.observe(editFragment.getViewLifecycleOwner(), new EditFragmentObserver(editFragment, 12));
            FragmentUtils.CustomAnimations.Builder builder = FragmentUtils.CustomAnimations.builder();
            builder.setEnter(R.anim.pixaloop_child_enter);
            builder.setExit(R.anim.pixaloop_screen_hold);
            builder.setPopEnter(R.anim.pixaloop_screen_hold);
            builder.setPopExit(R.anim.pixaloop_child_exit);
            FragmentUtils.CustomAnimations animations = builder.build();
            // Puts the import root fragment into edit_music_import_container under the tag
            // musicImportRootFragment, using the enter and exit animations built above.
            FragmentUtils.replaceFragmentWithAnimations(editFragment.getChildFragmentManager(), FragmentClasses.musicImportRootFactory, R.id.edit_music_import_container, "musicImportRootFragment", true, animations, null);
            return;
        }
        // Reached for every item except a music_my_beat tap that opens import, including a tap
        // that just applied stored audio.
        editViewModel.setPreviewing(false);
        editViewModel.selectToolbarItem(toolbarItem, false);
    }

    @Override
    public final void onItemLongClick(ToolbarItem toolbarItem) {
        EditViewModel editViewModel = this.fragment.viewModel;
        EditModel editModel = editViewModel.editModelSubject.getValue();
        Objects.requireNonNull(editModel);
        NavigationState navigationState = editModel.getNavigationState();
        String id = toolbarItem.getId();
        // The item is searched only under the active node, so an id not found there, or a node
        // with a null value, does nothing.
        TreeNode node = NavigationState.findNodeById(navigationState.getActiveNode(), id);
        FeatureItem featureItem = node != null ? (FeatureItem) node.value : null;
        if (featureItem != null) {
            Optional<SessionStep> step = featureItem.getItemLongClickedHandler().onItemClick(featureItem.getId(), editModel, editViewModel.context.getResources());
            Objects.requireNonNull(step);
            // A present step is applied through withStep and the rebuilt model is emitted, while
            // an empty Optional leaves the model unchanged.
            if (step.isPresent()) {
                EditModel editModel2 = editModel.withStep(step.get()).build();
                editViewModel.editModelSubject.onNext(editModel2);
            }
        }
    }
}
