/*
 * Runs when an export starts: it tracks the export from the view model's current model, then
 * builds a Single that runs ExportMediaCallable on the io scheduler and delivers on the main
 * thread. Success goes to ExportViewConsumer type 8 and errors to type 9, which falls into that
 * class's default error branch. The observer is added to the view model's disposables, so
 * disposing them cancels the save.
 */
package unnamed;

import android.content.Context;

import com.dravelin.pixaloop.export.ExportViewModel;
import com.dravelin.pixaloop.video.ExportModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoOnDispose;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Reports the export to analytics, then saves the exported media in the background and passes
 * the result (or the failure) back to the export view model.
 */
public final class ExportStartAction implements Action {
    public final ExportViewModel viewModel;
    public final File file;
    public final ExportModel model;

    public ExportStartAction(ExportViewModel viewModel, File file,
                      ExportModel model) {

        this.viewModel = viewModel;

        this.file = file;

        this.model = model;
    }

    @Override
    public void run() {
        // The subject must already hold a model, because its value is read three times here;
        // duration goes from nanoseconds to seconds, e.g. 3,000,000,000 ns becomes 3.0.
        viewModel.analyticsEventManager.trackExport(
                viewModel.exportModelSubject.getValue().getSelectedVideoResolution().width,
                viewModel.exportModelSubject.getValue().getSelectedVideoResolution().height,
                viewModel.exportModelSubject.getValue().getTotalDurationNs() / 1e9f,
                viewModel.selectedDestination);

        final Context context = viewModel.context;
        // The save runs off the main thread, and results come back on it because both consumers
        // write view-model state.
        final Single exportMediaSingle = new SingleFromCallable<>(
                new ExportMediaCallable(context, file, model, 1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Disposing before the save ends runs ExportCleanupAction with the same file.
        final Single disposingSingle = new SingleDoOnDispose<>(exportMediaSingle,
                new ExportCleanupAction(viewModel, file));
        final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                new ExportViewConsumer(viewModel, 8), new ExportViewConsumer(viewModel, 9));
        disposingSingle.subscribe(observer);
        // Registering the observer ties the save's lifetime to the view model's disposables.
        viewModel.disposables.add(observer);
    }
}
