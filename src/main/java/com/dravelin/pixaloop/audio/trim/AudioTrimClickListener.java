/*
 * Handles two clicks on the audio trim screen, chosen by kind. Kind 0 confirms the trim: it reads
 * position and duration from the trim view model and stops playback. It then has the music import
 * view model produce the trimmed audio on the io scheduler, with the outcome delivered on the main
 * thread. Any other kind toggles playback, either stopping it, only setting the view model's
 * trimmed flag, or starting it, depending on the current UI model and whether the user is
 * interacting.
 */
package com.dravelin.pixaloop.audio.trim;

import android.view.View;

import com.google.common.base.Preconditions;
import com.dravelin.common.utils.android.MainThreadUtils;
import com.dravelin.pixaloop.imports.music.MusicImportViewModel;
import com.dravelin.pixaloop.imports.view.AssetItem;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import timber.log.Timber;

import unnamed.ImportErrorConsumer;
import unnamed.ImportFinishedAction;
import unnamed.MusicAudioTask;

public final class AudioTrimClickListener implements View.OnClickListener {
    public final AudioTrimFragment fragment;
    public final int kind;

    public AudioTrimClickListener(AudioTrimFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean hasAsset = true;
        switch (this.kind) {
            case 0:
                AudioTrimFragment audioTrimFragment = this.fragment;
                AudioTrimUIModel audioTrimUIModel = audioTrimFragment.viewModel.uiModel.getValue();
                // Both values are narrowed from long to int milliseconds before they are checked
                // and passed on.
                int position = (int) audioTrimUIModel.getPosition();
                int durationMillis = (int) audioTrimUIModel.getDuration().getDurationMillis();
                // Playback is stopped before the import starts, so nothing keeps playing while the
                // job runs.
                audioTrimFragment.viewModel.stopPlayback();
                MusicImportViewModel musicImportViewModel = audioTrimFragment.musicImportViewModel;
                Objects.requireNonNull(musicImportViewModel);
                MainThreadUtils.assertMainThread();
                Preconditions.checkArgument(position >= 0);
                Preconditions.checkArgument(durationMillis >= 0);
                // A selected asset is required; with none, checkState throws IllegalStateException
                // before anything is logged, tracked or posted.
                AssetItem assetItem = musicImportViewModel.selectedAsset.getValue();
                if (assetItem == null) {
                    hasAsset = false;
                }
                Preconditions.checkState(hasAsset);
                Timber.Forest.tag("MusicImportViewModel");
                Timber.Forest.i("Trim done. startTimeMs: [%d], durationMs: [%d].", Integer.valueOf(position), Integer.valueOf(durationMillis));
                musicImportViewModel.analyticsManager.trackTrimDone();
                MusicImportViewModel.ImportViewState.UiAction action = MusicImportViewModel.ImportViewState.UiAction.SHOW_PROGRESS_BAR;
                Objects.requireNonNull(assetItem);
                Preconditions.checkArgument(position >= 0);
                Preconditions.checkArgument(durationMillis >= 0);
                // If the view state already shows the progress bar, the click does nothing more,
                // so a repeated tap during an import starts no second job.
                if (!(musicImportViewModel.viewState.getValue() != null && action.equals(musicImportViewModel.viewState.getValue().uiAction))) {
                    musicImportViewModel.viewState.postValue(new MusicImportViewModel.ImportViewState(action));
                    // The branch depends on the asset type's ordinal: 1 and 2 each start a job,
                    // and each uses its own argument order for MusicAudioTask and its own kind for
                    // the finish and error handlers.
                    int sourceType = assetItem.getType().ordinal();
                    if (sourceType == 1) {
                        String path = assetItem.getSources().get(0).uri.getPath();
                        String extractedPath = musicImportViewModel.createExtractedSoundPath();
                        Timber.Forest.tag("MusicImportViewModel");
                        Timber.Forest.i("Extracted music path should be: [%s].", extractedPath);
                        // The callable runs on Schedulers.io(), and CompletableObserveOn moves the
                        // finish or error callback back to the main thread.
                        Completable extraction = new CompletableFromCallable(new MusicAudioTask(musicImportViewModel, path, extractedPath, position, durationMillis)).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        Completable observeOn = new CompletableObserveOn(extraction, scheduler);
                        ImportFinishedAction finishedAction = new ImportFinishedAction(musicImportViewModel, extractedPath, durationMillis, 1);
                        ImportErrorConsumer errorConsumer = new ImportErrorConsumer(musicImportViewModel, path, 1);
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, finishedAction);
                        observeOn.subscribe(observer);
                        musicImportViewModel.disposables.add(observer);
                    } else if (sourceType == 2) {
                        String path = assetItem.getSources().get(0).uri.getPath();
                        String importedPath = musicImportViewModel.createExtractedSoundPath();
                        Timber.Forest.tag("MusicImportViewModel");
                        Timber.Forest.i("Imported audio file path should be: [%s].", importedPath);
                        // Unlike the type 1 branch, the duration comes before the position and the
                        // output path comes last, and both handlers use kind 0.
                        Completable copying = new CompletableFromCallable(new MusicAudioTask(musicImportViewModel, path, durationMillis, position, importedPath)).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        Completable observeOn = new CompletableObserveOn(copying, scheduler);
                        ImportFinishedAction finishedAction = new ImportFinishedAction(musicImportViewModel, importedPath, durationMillis, 0);
                        ImportErrorConsumer errorConsumer = new ImportErrorConsumer(musicImportViewModel, path, 0);
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, finishedAction);
                        observeOn.subscribe(observer);
                        musicImportViewModel.disposables.add(observer);
                    }
                }
                return;
            default:
                AudioTrimViewModel audioTrimViewModel = this.fragment.viewModel;
                Objects.requireNonNull(audioTrimViewModel);
                MainThreadUtils.assertMainThread();
                AudioTrimUIModel currentModel = audioTrimViewModel.getUiModel();
                if (currentModel == null) {
                    Timber.Forest.tag("AudioTrimViewModel");
                    Timber.Forest.e("Play clicked while UI model is null. Doing nothing.");
                    return;
                } else if (currentModel.isTrimmed()) {
                    audioTrimViewModel.trimmed = false;
                    audioTrimViewModel.stopPlayback();
                    return;
                } else if (audioTrimViewModel.isInteracting()) {
                    audioTrimViewModel.trimmed = true;
                    return;
                } else {
                    AudioTrimUIModel latestModel = audioTrimViewModel.getUiModel();
                    // Playback starts at the current position, or at 0 if no model exists, with
                    // the length taken from the view model's getDuration.
                    audioTrimViewModel.playAudio(latestModel == null ? 0 : latestModel.getPosition(), audioTrimViewModel.getDuration());
                    return;
                }
        }
    }
}
