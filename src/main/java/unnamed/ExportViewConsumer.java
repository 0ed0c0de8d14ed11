/*
 * Routes values from export-screen RxJava streams into ExportViewModel, with the type fixed at
 * construction choosing both the branch and the class the value is cast to. Branches cover the
 * toolbar premium state, the export button label, preview session updates, initial-load results
 * and errors, crop state, export progress, and save success or failure. Each branch writes state
 * held by the view model. Branch 8 asserts that it runs on the main thread before it moves the
 * action state machine.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.util.Pair;

import com.dravelin.common.utils.android.MainThreadUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.ExportsTracker;
import com.dravelin.pixaloop.export.CropWidgetState;
import com.dravelin.pixaloop.export.ExportViewModel;
import com.dravelin.pixaloop.features.ProFeaturesDetector;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.ProjectWithImage;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.util.ActionAcceptanceStateMachine;
import com.dravelin.pixaloop.util.ActionState;
import com.dravelin.pixaloop.video.ExportModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import timber.log.Timber;

public final class ExportViewConsumer implements Consumer {
    public final int type;
    public final ExportViewModel exportViewModel;

    public ExportViewConsumer(final ExportViewModel exportViewModel,
                                         final int type) {
        this.type = type;
        this.exportViewModel = exportViewModel;
    }

    @Override
    public final void accept(final Object value) {
        switch (type) {
            // Type 0 expects a Boolean; a null value throws NullPointerException on unboxing.
            case 0: {
                final ExportViewModel viewModel = this.exportViewModel;
                final boolean isPremium = (Boolean) value;
                viewModel.updateToolbarItems(isPremium);
                break;
            }
            case 1: {
                final Pair pair = (Pair) value;
                final ExportViewModel viewModel = this.exportViewModel;
                Objects.requireNonNull(viewModel);
                // A null first element counts as not premium.
                final boolean isPremium = Boolean.TRUE.equals(pair.first);
                final ExportModel exportModel = (ExportModel) pair.second;
                boolean hasPendingExport = false;
                // Premium always gives true. Otherwise all three must hold: no pro features, a
                // resolution outside HIGH_RESOLUTIONS, and a non-GIF destination. E.g. a
                // non-premium video export with no pro features at a resolution outside that set
                // gives true, and the same export as a GIF gives false.
                if (!isPremium) {
                    final boolean hasProFeatures;
                    // A missing project, current step or session state counts as no pro features
                    // rather than throwing.
                    if (exportModel.getProject() != null
                            && exportModel.getProject().getCurrentStep() != null
                            && exportModel.getProject().getCurrentStep().getSessionState() != null) {
                        final SessionState sessionState = exportModel.getProject().getCurrentStep().getSessionState();
                        hasProFeatures = new ProFeaturesDetector(
                                viewModel.proFeaturesConfigurationProvider.getConfiguration())
                                .hasProFeatures(sessionState);
                    } else {
                        hasProFeatures = false;
                    }
                    if (!hasProFeatures
                            && !ExportViewModel.HIGH_RESOLUTIONS.contains(exportModel.getSelectedVideoResolution())
                            && !viewModel.selectedDestination.isGif) {
                        hasPendingExport = true;
                    }
                } else {
                    hasPendingExport = true;
                }
                // The flag is stored and also picks the label: true shows the watch-ad-and-export
                // string, false the plain export string.
                viewModel.hasPendingExport = hasPendingExport;
                int labelRes;
                if (hasPendingExport) {
                    labelRes = R.string.watch_ad_and_export_label;
                }
                else {
                    labelRes = R.string.export_label;
                }
                viewModel.progress.setValue(labelRes);
                break;
            }
            case 2: {
                final Project project;
                project = (Project) value;
                // A project with no current step throws NullPointerException here.
                this.exportViewModel.animator.updateSession(project.getCurrentStep().getSessionState(), false);
                break;
            }
            // Types 3 and 5 behave the same: the error goes to the view model's static
            // initial-load handler.
            case 3:
                ExportViewModel.onInitialLoadError(this.exportViewModel, (Throwable) value);
                break;
            case 4: {
                final ExportViewModel viewModel = this.exportViewModel;
                final ProjectWithImage projectWithImage = (ProjectWithImage) value;
                Objects.requireNonNull(viewModel);
                // The bitmap is set before the model is re-emitted, so subscribers that react at
                // once to the new project already see the preview.
                viewModel.previewBitmap = projectWithImage.bitmap;
                // Rebuilds the current model with only the project replaced and emits it; the
                // subject must already hold a model.
                viewModel.exportModelSubject.onNext(viewModel.exportModelSubject.getValue()
                        .toBuilder()
                        .setProject(projectWithImage.project)
                        .build());
                viewModel.updateDuration(true);
                break;
            }
            case 5:
                ExportViewModel.onInitialLoadError(this.exportViewModel, (Throwable) value);
                break;
            case 6: {
                final CropWidgetState cropWidgetState = (CropWidgetState) value;
                final ExportViewModel viewModel = this.exportViewModel;
                // The crop rectangle is recomputed before the new widget state is published.
                viewModel.animator.clipRect = viewModel.cropController.computeCropRect();
                viewModel.animator.sessionLiveData.setValue(null);
                viewModel.cropWidgetState.setValue(cropWidgetState);
                break;
            }
            case 7: {
                final Float progress = (Float) value;
                // The fraction becomes a truncated percent, e.g. 0.456 gives 45.
                this.exportViewModel.viewState.setValue(new ExportViewModel.ExportViewState(
                        ExportViewModel.ExportViewState.UiAction.SHOW_EXPORT_PROGRESS_DIALOG,
                        true, (int) (progress * 100.0f), false));
                break;
            }
            case 8: {
                final ExportViewModel viewModel = this.exportViewModel;
                viewModel.outputUri = (Uri) value;
                final ExportsTracker exportsTracker = viewModel.exportsTracker;
                // Locking the tracker serializes the read-increment-write with other code that
                // locks it. A stored 4 becomes 5, and a missing key reads as 0, so the first
                // success writes 1. apply writes asynchronously.
                synchronized (exportsTracker) {
                    final SharedPreferences prefs = exportsTracker.context.getSharedPreferences(
                            "exports_counter", 0);
                    final int count = prefs.getInt("success_exports_count", 0) + 1;
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("success_exports_count", count);
                    editor.apply();
                }
                final ActionAcceptanceStateMachine stateMachine = viewModel.actionAcceptanceStateMachine;
                Objects.requireNonNull(stateMachine);
                MainThreadUtils.assertMainThread();
                Timber.tag("ActionAcceptanceStateMachine").e("Action completed");
                // The transition is from ACTION_BEGAN to ACTION_COMPLETED, and it runs only after
                // the main-thread assertion passes.
                stateMachine.transition(ActionState.ACTION_BEGAN, ActionState.ACTION_COMPLETED);
                break;
            }
            // Any other type, including 9 used for save errors, logs the throwable, shows the
            // error state and fails the pending action.
            default: {
                final ExportViewModel viewModel = this.exportViewModel;
                final Throwable error = (Throwable) value;
                Objects.requireNonNull(viewModel);
                Timber.tag("ExportViewModel").e(error, "Failed while saving file to gallery");
                viewModel.viewState.setValue(ExportViewModel.ExportViewState.errorState());
                viewModel.actionAcceptanceStateMachine.failAction();
                break;
            }
        }
    }
}
