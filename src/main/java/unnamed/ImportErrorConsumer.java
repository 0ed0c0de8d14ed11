/*
 * RxJava error consumer for music imports. Either variant puts a show-error-message state into the
 * view model's view state and logs the throwable with the file name. Variant 0 handles re-encoding
 * failures, and any other variant handles failures extracting audio from video.
 */
package unnamed;

import com.dravelin.pixaloop.imports.music.MusicImportViewModel;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ImportErrorConsumer implements Consumer {
    // Selects which import failure this instance reports.
    public final int variant;
    public final MusicImportViewModel viewModel;
    public final String name;

    public ImportErrorConsumer(MusicImportViewModel musicImportViewModel, String name, int variant) {
        this.variant = variant;
        this.viewModel = musicImportViewModel;
        this.name = name;
    }

    @Override
    public void accept(Object obj) {
        switch (this.variant) {
            case 0:
                MusicImportViewModel musicImportViewModel = this.viewModel;
                String name = this.name;
                Throwable reencodeError = (Throwable) obj;
                // Variant 0 reports a re-encoding failure. It calls viewState.setValue, while the
                // other branch calls viewState.postValue.
                musicImportViewModel.viewState.setValue(new MusicImportViewModel.ImportViewState(MusicImportViewModel.ImportViewState.UiAction.SHOW_ERROR_MESSAGE));
                // The name fills the %s placeholder, so the log names the file that failed, and
                // the throwable is logged along with the message.
                Timber.tag("MusicImportViewModel").e(reencodeError, "Failed re-encoding audio from audio file: [%s].", name);
                return;
            default:
                MusicImportViewModel musicImportViewModel2 = this.viewModel;
                String name2 = this.name;
                Throwable extractError = (Throwable) obj;
                musicImportViewModel2.viewState.postValue(new MusicImportViewModel.ImportViewState(MusicImportViewModel.ImportViewState.UiAction.SHOW_ERROR_MESSAGE));
                // Logged under the same tag as variant 0; only the message text and the view-state
                // call differ.
                Timber.tag("MusicImportViewModel").e(extractError, "Failed extracting audio from video: [%s].", name2);
        }
    }
}
