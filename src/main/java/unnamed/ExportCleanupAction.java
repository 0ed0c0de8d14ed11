/*
 * When run, deletes the export file and then resets the view model's action-acceptance state
 * machine; the reset runs even when delete returns false.
 */
package unnamed;

import com.dravelin.pixaloop.export.ExportViewModel;

import io.reactivex.functions.Action;

import java.io.File;

public final class ExportCleanupAction implements Action {
    public final ExportViewModel viewModel;
    public final File file;

    public ExportCleanupAction(ExportViewModel exportViewModel, File file) {
        this.viewModel = exportViewModel;
        this.file = file;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        ExportViewModel exportViewModel = this.viewModel;
        File file = this.file;
        file.delete();
        exportViewModel.actionAcceptanceStateMachine.reset();
    }
}
