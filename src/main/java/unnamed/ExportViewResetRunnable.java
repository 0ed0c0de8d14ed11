/*
 * When run, resets the export screen. It sets the view model's view state to the NONE action, then
 * clears the selected flag on the stored view.
 */
package unnamed;

import android.view.View;

import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.export.ExportViewModel;

public final class ExportViewResetRunnable implements Runnable {
    public final ExportFragment fragment;
    public final View view;

    public ExportViewResetRunnable(ExportFragment exportFragment, View view2) {
        this.fragment = exportFragment;
        this.view = view2;
    }

    public final void run() {
        ExportFragment exportFragment = this.fragment;
        View view2 = this.view;
        exportFragment.viewModel.viewState.setValue(ExportViewModel.ExportViewState.forAction(ExportViewModel.ExportViewState.UiAction.NONE));
        view2.setSelected(false);
    }
}
