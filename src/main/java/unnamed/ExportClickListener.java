/*
 * Handles clicks on the export screen; the kind picks which action a click triggers on one
 * ExportFragment. Kind 0 moves the view model's action state machine from INIT to
 * ACTION_REQUESTED. Kind 1 forwards to the activity's back handling. Kind 2 cancels the export,
 * and kind 3 resets the view state to UiAction.NONE. Other kinds do nothing.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dravelin.common.utils.android.MainThreadUtils;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.export.ExportViewModel;
import com.dravelin.pixaloop.util.ActionAcceptanceStateMachine;
import com.dravelin.pixaloop.util.ActionState;

import timber.log.Timber;

public final class ExportClickListener implements View.OnClickListener {
    public final int kind;
    public final ExportFragment fragment;

    public ExportClickListener(ExportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ActionAcceptanceStateMachine machine = this.fragment.viewModel.actionAcceptanceStateMachine;
                // The state machine is used only from the main thread, and this assertion makes an
                // off-thread call fail before transition runs.
                MainThreadUtils.assertMainThread();
                Timber.tag("ActionAcceptanceStateMachine").e("Action requested");
                // INIT is named as the expected source state. What happens when the machine is
                // elsewhere, for example after an earlier click, is decided inside transition.
                machine.transition(ActionState.INIT, ActionState.ACTION_REQUESTED);
                return;
            }
            case 1: {
                this.fragment.getActivity().onBackPressed();
                return;
            }
            case 2: {
                ExportViewModel viewModel = this.fragment.viewModel;
                ExportViewModel.ExportViewState.UiAction action = ExportViewModel.ExportViewState.UiAction.SHOW_CANCELED_MESSAGE;
                ExportViewModel.ExportViewState state = viewModel.viewState.getValue();
                // Cancel only once; ignore repeated clicks after the canceled message is shown.
                if (state == null || state.uiAction != action) {
                    // The duration subscription is disposed and then set to null, so a later
                    // cancel that passes the guard finds null and skips dispose.
                    if (viewModel.durationDisposable != null) {
                        viewModel.durationDisposable.dispose();
                    }
                    viewModel.durationDisposable = null;
                    MutableLiveData<ExportViewModel.ExportViewState> viewState = viewModel.viewState;
                    // Keeps the last progress so the canceled state shows where export stopped: 37
                    // stays 37. With no prior state it falls back to 0. Both flags are set to
                    // false.
                    int progressPercent = state != null ? state.progressPercent : 0;
                    viewState.setValue(new ExportViewModel.ExportViewState(action, false, progressPercent, false));
                }
                return;
            }
            case 3: {
                // Replaces the state with one carrying UiAction.NONE. Because NONE differs from
                // SHOW_CANCELED_MESSAGE, a later cancel click passes the guard in kind 2 again.
                this.fragment.viewModel.viewState.setValue(ExportViewModel.ExportViewState.forAction(ExportViewModel.ExportViewState.UiAction.NONE));
                return;
            }
            // No caller makes a kind above 3; the activity it started (built by IntentUtils,
            // which is not in the first commit) is not known.
            default:
                return;
        }
    }
}
