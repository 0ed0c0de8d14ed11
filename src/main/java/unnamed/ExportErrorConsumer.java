/*
 * Handles a failed export in this order: log the error, delete the output file, set the export
 * view to its error state, then reset the action acceptance state machine.
 */
package unnamed;

import com.dravelin.pixaloop.export.ExportViewModel;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Objects;

import timber.log.Timber;

public final class ExportErrorConsumer implements Consumer {
   public final File outputFile;
   public final ExportViewModel viewModel;

   public ExportErrorConsumer(ExportViewModel viewModel, File outputFile) {
      this.viewModel = viewModel;
      this.outputFile = outputFile;
   }

   @Override
   public final void accept(Object input) {
      ExportViewModel viewModel = this.viewModel;
      File outputFile = this.outputFile;
      Throwable error = (Throwable)input;
      // Throws before any cleanup runs if the view model is null.
      Objects.requireNonNull(viewModel);
      Timber.tag("ExportViewModel").e(error, "Error during export process");
      // A failed export leaves no partial file behind.
      outputFile.delete();
      viewModel.viewState.setValue(ExportViewModel.ExportViewState.errorState());
      viewModel.actionAcceptanceStateMachine.reset();
   }
}
