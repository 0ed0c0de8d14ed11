/*
 * Turns a long press into a jump through the edit steps: mode 0 goes back to the first step and
 * any other mode goes to the last step. Both read the current edit model from the view model's
 * subject and do nothing if it holds no value. Otherwise they pass the target index, a completion
 * consumer and a flag to moveToStep.
 */
package unnamed;

import android.view.View;

import com.dravelin.pixaloop.edit.EditFragment;
import com.dravelin.pixaloop.edit.EditViewModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.Project;

public final class EditLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final EditFragment fragment;

    public EditLongClickListener(EditFragment editFragment, int mode) {
        this.mode = mode;
        this.fragment = editFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                EditViewModel editViewModel = this.fragment.viewModel;
                EditModel currentModel = editViewModel.editModelSubject.getValue();
                // With no model yet the press is not consumed, so returning false lets the view
                // treat the long click as usual.
                if (currentModel == null) {
                    return false;
                }
                // Runs only when the current step is not the first, and moves to step 0.
                if (currentModel.getProject().getCurrentStepIndex() != 0) {
                    // The flag is true here and false in the jump to the last step, and
                    // EditConsumer is built with 14 here and 16 there.
                    editViewModel.moveToStep(0, new EditConsumer(editViewModel, 14), true, currentModel);
                }
                // The press counts as handled even when the current step is already 0 and nothing
                // moves.
                return true;
            default:
                EditViewModel editViewModel2 = this.fragment.viewModel;
                EditModel currentModel2 = editViewModel2.editModelSubject.getValue();
                if (currentModel2 == null) {
                    return false;
                }
                Project project = currentModel2.getProject();
                // Runs only while the current step is before the last, and moves to the last.
                if (project.getCurrentStepIndex() < project.getLastStepIndex()) {
                    editViewModel2.moveToStep(project.getLastStepIndex(), new EditConsumer(editViewModel2, 16), false, currentModel2);
                }
                // It is also handled when already at the end, e.g. current step 3 with last step 3
                // moves nothing.
                return true;
        }
    }
}
