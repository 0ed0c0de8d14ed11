/*
 * Runs one of three completion steps, chosen by kind, on a target whose type depends on that kind.
 * Kind 0 posts an AudioBarsTask for an AudioBarsProvider onto its handler, kind 1 completes a
 * BehaviorSubject, and any other value marks bar loading finished on an AudioTrimViewModel.
 */
package com.dravelin.pixaloop.audio.trim;

import io.reactivex.functions.Action;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

import timber.log.Timber;

import unnamed.AudioBarsTask;

public final class AudioBarsCompletionAction implements Action {
    public final Object target;
    public final int kind;

    public AudioBarsCompletionAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioBarsProvider audioBarsProvider = (AudioBarsProvider) this.target;
                // The task runs on whatever thread the provider's handler belongs to; run itself
                // does no work on the provider.
                audioBarsProvider.handler.post(new AudioBarsTask(audioBarsProvider, 1));
                return;
            case 1:
                ((BehaviorSubject) this.target).onComplete();
                return;
            default:
                final AudioTrimViewModel audioTrimViewModel = (AudioTrimViewModel) this.target;
                Objects.requireNonNull(audioTrimViewModel);
                Timber.Forest.tag("AudioTrimViewModel");
                Timber.Forest.i("Bars loading completed.");
                AudioTrimUIModel uiModel = audioTrimViewModel.getUiModel();
                // The UI model is immutable, so the change is made on a builder copy that differs
                // only in isPlaying, and the built instance replaces the old one.
                AudioTrimUIModel.Builder builder = uiModel.toBuilder();
                builder.setPlaying(false);
                audioTrimViewModel.setUiModel(builder.build());
                return;
        }
    }
}
