/*
 * Finishes a music import when the Action runs. It posts an IMPORT_FINISHED view state, then
 * publishes the audio's path and its duration in whole seconds as a SelfDisposableEvent. Both
 * variants run identical steps, so the variant value does not change the outcome.
 */
package unnamed;

import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.features.UserAudioInfoModel;
import com.dravelin.pixaloop.imports.music.MusicImportViewModel;

import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public final class ImportFinishedAction implements Action {
    public final int variant;
    /**
     * Duration in milliseconds, converted to seconds only when the event is built.
     */
    public final int durationMs;
    public final String audioPath;
    public final MusicImportViewModel viewModel;

    @Override
    public final void run() {
        MusicImportViewModel.ImportViewState.UiAction uiAction = MusicImportViewModel.ImportViewState.UiAction.IMPORT_FINISHED;
        switch (this.variant) {
            case 0:
                {
                    MusicImportViewModel musicImportViewModel = this.viewModel;
                    String audioPath = this.audioPath;
                    int duration = this.durationMs;
                    // postValue queues the state for the main thread, while the setValue below
                    // dispatches at once. So this must run on the main thread, and active
                    // observers receive the audio event before the finished state.
                    musicImportViewModel.viewState.postValue(new MusicImportViewModel.ImportViewState(uiAction));
                    UserAudioInfoModel.Builder builder = UserAudioInfoModel.builder();
                    builder.setPath(audioPath);
                    // toSeconds truncates toward zero: 2999 ms becomes 2, 999 ms becomes 0 and
                    // -1500 ms becomes -1.
                    builder.setDurationSeconds((int) TimeUnit.MILLISECONDS.toSeconds((long) duration));
                    // The model is built after both setters have run, so path and duration are
                    // both set in the published info.
                    musicImportViewModel.audioInfoEvents.setValue(new SelfDisposableEvent<>(builder.build()));
                    return;
                }
            default:
                {
                    MusicImportViewModel musicImportViewModel = this.viewModel;
                    String audioPath = this.audioPath;
                    int duration = this.durationMs;
                    musicImportViewModel.viewState.postValue(new MusicImportViewModel.ImportViewState(uiAction));
                    UserAudioInfoModel.Builder builder = UserAudioInfoModel.builder();
                    builder.setPath(audioPath);
                    builder.setDurationSeconds((int) TimeUnit.MILLISECONDS.toSeconds((long) duration));
                    musicImportViewModel.audioInfoEvents.setValue(new SelfDisposableEvent<>(builder.build()));
                    return;
                }
        }
    }

    public ImportFinishedAction(MusicImportViewModel musicImportViewModel, String audioPath, int durationMs, int variant) {
        this.variant = variant;
        this.viewModel = musicImportViewModel;
        this.audioPath = audioPath;
        this.durationMs = durationMs;
    }
}
