/*
 * Presents a session and drives its playback. Two AnimationClocks on the main looper, built with 6
 * and 12, feed progress events through a ClockEventConsumer into a PixaloopAnimatorConsumer.
 * updateSession posts cycle and session updates to the clock and render threads, then configures
 * the sound-effect and music players. applyNavigation, run on the render thread, turns the view's
 * navigation model plus the current flags and progress fields into renderer parameters. start and
 * stop attach or detach the clocks' frame callbacks and start or stop audio, with
 * isPlayingLiveData holding the state the other methods read; music player state is touched only
 * inside synchronized(musicPlayer) blocks.
 */
package com.dravelin.pixaloop.render;

import android.content.Context;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dravelin.common.render.AnimationClock;
import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.RenderEngine;
import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.pixaloop.audio.MultiAudioPlayer;
import com.dravelin.pixaloop.audio.MusicPlayer;
import com.dravelin.pixaloop.features.MusicModel;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;
import com.dravelin.pixaloop.util.AnimationCyclesCalculator;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

import unnamed.AnimationClockRunnable;
import unnamed.AnimationProgressUpdater;
import unnamed.ClockEventConsumer;
import unnamed.ClockFrameCallback;
import unnamed.PixaloopAnimatorConsumer;
import unnamed.SessionUpdateTask;

/**
 * This class is responsible for displaying the session's media. It handles animation and
 * invalidation logic for the session changes.
 */
public class PixaloopAnimator implements DisposableResource {
    public final MultiAudioPlayer audioPlayer;
    public final MusicPlayer musicPlayer;
    public final MutableLiveData sessionLiveData = new MutableLiveData<>();
    /**
     * Set to false in the constructor. Several methods unbox getValue() directly, so it must never
     * hold null.
     */
    public final MutableLiveData<Boolean> isPlayingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> audioEnabledLiveData = new MutableLiveData<>();

    /**
     * Fixed at 12 and used only to compute the overlay time in applyNavigation.
     */
    public final int fps;
    public ActiveRenderer activeRenderer;

    public AnimationClock clock;
    /**
     * These fields are volatile, so a value written on one thread is seen by applyNavigation on
     * the render thread.
     */
    public volatile float startProgress = 0;
    public volatile float speed = 0;
    public volatile boolean isSeeking = false;

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These flags are copied into the renderer's mask parameters in applyNavigation, in the order
     * the builder lists them.
     */
    public boolean muted = false;
    public boolean reverse = false;
    public boolean mirrored = false;
    public boolean loop = false;
    public boolean freeze = false;
    public boolean isInverted = false;
    /**
     * Passed as the highlight area; null is allowed.
     */
    @Nullable
    public RectF clipRect = null;

    // Animation clock used for running the overlays.
    public AnimationClock overlayClock;

    public PixaloopAnimator(Context context, ActiveRenderer activeRenderer) {
        audioPlayer = new MultiAudioPlayer(context);
        musicPlayer = new MusicPlayer(context);
        this.activeRenderer = activeRenderer;
        isPlayingLiveData.setValue(false);
        audioEnabledLiveData.setValue(true);
        // Both clocks run on the main looper, so their handlers post work to the main thread.
        this.clock = new AnimationClock(Looper.getMainLooper(), 6);
        this.fps = 12;
        this.overlayClock = new AnimationClock(Looper.getMainLooper(), 12);

        // Each clock's progress events pass through its ClockEventConsumer before this animator's
        // consumer. Both subscriptions are collected in disposables.
        disposables.add(clock.progressSubject.doOnNext(ClockEventConsumer.MAIN_CLOCK)
                .subscribe(new PixaloopAnimatorConsumer(this, 1)));

        disposables.add(overlayClock.progressSubject.doOnNext(ClockEventConsumer.OVERLAY_CLOCK)
                .subscribe(new PixaloopAnimatorConsumer(this, 2)));
    }

    /**
     * Sets this session to be presented.
     */
    public void updateSession(SessionState session, boolean isSessionChange) {
        // The number of animation cycles is derived from the session's animate speed and applied
        // on the main clock's thread.
        float animationCycles =
                AnimationCyclesCalculator.calculateCycles(session.getAnimateModel().getSpeed());
        clock.handler.post(new AnimationProgressUpdater(clock, animationCycles));
        // The session update task is only built here; it runs later inside the render-thread
        // lambda.
        SessionUpdateTask sessionUpdate = new SessionUpdateTask(this, session, isSessionChange, 1);
        // Once the session is applied on the render thread, a paused animation is reset on the
        // clock's thread.
        RenderEngine.getInstance().runOnRenderThread(() -> {
            sessionUpdate.run();
            // The reset is posted after the session update, so it runs on the clock's thread once
            // the render thread has applied the session.
            clock.handler.post(this::resetIfPaused);
        });

        // The sound-effect model is applied right away on the calling thread, not on the render
        // thread.
        audioPlayer.applyModel(session.getAudioModel(), isSessionChange);
        MusicModel musicModel = session.getMusicModel();
        boolean playing = isPlayingLiveData.getValue();
        synchronized (musicPlayer) {
            // A null music model throws here, inside the lock.
            Objects.requireNonNull(musicModel);
            // Music is reconfigured only when the model differs from the one last recorded.
            if (!Objects.equals(musicPlayer.currentModel, musicModel)) {
                // A model with no audio item never plays. A "my beat" item plays only with a
                // selection, and any other item plays; for example, a my-beat item with no
                // selection leads to resetPlayer.
                boolean shouldPlay = true;
                if (musicModel.hasAudioItem()) {
                    if (musicModel.isMyBeat()) {
                        shouldPlay = musicModel.hasAudioSelection();
                    }
                } else {
                    shouldPlay = false;
                }
                if (!shouldPlay) {
                    musicPlayer.resetPlayer();
                    // The model is recorded even after a reset, so the same model is skipped next
                    // time.
                    musicPlayer.currentModel = musicModel;
                } else if (musicPlayer.isCurrent(musicModel)) {
                    musicPlayer.player.setVolume(musicModel.getAudioModelItem().getVolume(),
                            musicModel.getAudioModelItem().getVolume());
                    musicPlayer.currentModel = musicModel;
                } else {
                    // My-beat items load from a file and others from assets; both receive the
                    // current playing state.
                    if (musicModel.isMyBeat()) {
                        musicPlayer.loadFromFile(musicModel.getAudioModelItem(), playing);
                    } else {
                        musicPlayer.loadFromAssets(musicModel.getAudioModelItem(), playing);
                    }
                    musicPlayer.currentModel = musicModel;
                }
            }
        }
    }

    /**
     * Applies an navigation model of the view reported by LTView.
     */
    public void applyNavigation(NavigationModel navigationModel) {
        RenderEngine.getInstance().assertRenderThread();

        // An uninitialized model or an empty content viewport draws nothing.
        if (!navigationModel.isInitialized() || navigationModel.getContentViewport().isEmpty()) {
            return;
        }

        PixaloopRenderer renderer = activeRenderer.getRenderer().orElse(null);
        if (renderer == null) {
            return;
        }

        RectF visibleContent = navigationModel.getVisibleRect();
        // RectF.intersect changes visibleContent to the overlap and returns true, but leaves it
        // untouched when there is no overlap, so setEmpty is needed.
        if (!visibleContent.intersect(navigationModel.getContent())) {
            visibleContent.setEmpty();
        }

        // Each Android RectF is converted to the common render RectF type.
        PresentationModel presentationModel = new AutoValue_PresentationModel.Builder()
                .setViewport(
                        com.dravelin.common.render.types.RectF.fromRectF(
                                navigationModel.getViewport()))
                .setViewportContent(
                        com.dravelin.common.render.types.RectF.fromRectF(
                                navigationModel.getContentViewport()))
                .setContent(
                        com.dravelin.common.render.types.RectF.fromRectF(
                                navigationModel.getContent()))
                .setVisibleContent(
                        com.dravelin.common.render.types.RectF.fromRectF(visibleContent))
                .build();

        // framesPerSecond * speed * 10000 = displayRate, which is 0 if the speed is zero.
        long displayRate = (long) (fps * speed * 10000.0);
        // For example, fps 12 and speed 0.5 give a displayRate of 60000. The freeze mask is drawn
        // only while seeking and not playing, and setPlaying treats null as not playing.
        PixaloopRendererParameters params =
                PixaloopRendererParameters.builder()
                        .setAnimationProgress(startProgress)
                        .setSkyAnimationProgress(speed)
                        .setOverlayTimeUs(displayRate)
                        .setDrawOverlayMask(muted)
                        .setDrawElementMask(reverse)
                        .setDrawDispersionEffectMask(mirrored)
                        .setDrawSparklesEffectMask(loop)
                        .setDrawSmokeEffectMask(freeze)
                        .setDrawSkyMask(isInverted)
                        .setDrawFreezeMask(isSeeking && !isPlayingLiveData.getValue())
                        .setDrawWatermark(false)
                        .setPlaying(isPlayingLiveData.getValue() != null
                                && isPlayingLiveData.getValue())
                        .setHighlightArea(clipRect)
                        .build();

        renderer.renderPresentation(params, presentationModel);
    }

    public void setAudioEnabled(boolean isEnabled) {
        // Returns early when the value is unchanged; this comparison unboxes the stored Boolean.
        if (audioEnabledLiveData.getValue() == isEnabled) {
            return;
        }

        // Past the check, the stored value differs from the argument, so flipping it yields the
        // requested value.
        isEnabled = !audioEnabledLiveData.getValue();
        audioEnabledLiveData.setValue(isEnabled);

        // Disabling stops sound effects and sets the music volume to zero, without stopping the
        // music player.
        if (!isEnabled) {
            audioPlayer.stop();
            synchronized (musicPlayer) {
                musicPlayer.player.setVolume(0.0f, 0.0f);
            }
        } else if (isPlayingLiveData.getValue()) {
            audioPlayer.play();
            synchronized (musicPlayer) {
                if (musicPlayer.currentModel.hasAudioItem()) {
                    float volume = musicPlayer.currentModel.getAudioModelItem().getVolume();
                    musicPlayer.player.setVolume(volume, volume);
                    Timber.tag("MusicPlayer").i("Set media player volume to: [%f].", volume);
                }
            }
        }
    }

    @Override
    public void dispose() {
        // clear() disposes both clock subscriptions, so the consumers stop receiving progress.
        disposables.clear();
        musicPlayer.dispose();
        audioPlayer.dispose();
    }

    public void resetIfPaused() {
        // A null or false playing value counts as paused, and the session live data is cleared.
        if (isPlayingLiveData.getValue() == null || !isPlayingLiveData.getValue()) {
            this.sessionLiveData.setValue(null);
        }
    }

    public void start() {
        // Returns at once when already playing, so the music player is not prepared twice.
        if (isPlayingLiveData.getValue()) {
            return;
        }

        // Frame callbacks on both clocks drive ticks while playing; stop removes them by setting
        // null.
        clock.frameScheduler.setCallback(new ClockFrameCallback(clock, 2));
        overlayClock.frameScheduler.setCallback(new ClockFrameCallback(overlayClock, 2));
        if (audioEnabledLiveData.getValue()) {
            audioPlayer.play();
        }
        synchronized (musicPlayer) {
            // The volume is set only when audio is enabled; otherwise it stays as setAudioEnabled
            // left it.
            if (musicPlayer.currentModel.hasAudioItem()) {
                if (audioEnabledLiveData.getValue()) {
                    float volume = musicPlayer.currentModel.getAudioModelItem().getVolume();
                    musicPlayer.player.setVolume(volume, volume);
                }
                // prepare is called on every start. An IOException is logged, and an
                // IllegalStateException is logged together with the player's playing and looping
                // state.
                try {
                    musicPlayer.player.prepare();
                } catch (IOException ex) {
                    Timber.tag("MusicPlayer").e(ex, "Media player prepare failed.");
                } catch (IllegalStateException ex) {
                    MediaPlayer mediaPlayer = musicPlayer.player;
                    Timber.tag("MusicPlayer").e(ex, String.format(Locale.ENGLISH,
                            "is playing = [%s], is looping = [%s]",
                            Boolean.valueOf(mediaPlayer.isPlaying()),
                            Boolean.valueOf(mediaPlayer.isLooping())));
                }
            }
        }
        // The playing flag is set only after the clocks and audio are started.
        isPlayingLiveData.setValue(true);
    }

    public void stop() {
        // Each clock's frame callback is removed before an AnimationClockRunnable is posted to its
        // handler.
        clock.frameScheduler.setCallback(null);
        clock.handler.post(new AnimationClockRunnable(clock, 1));
        overlayClock.frameScheduler.setCallback(null);
        overlayClock.handler.post(new AnimationClockRunnable(overlayClock, 1));
        audioPlayer.stop();
        synchronized (musicPlayer) {
            // The player is stopped only if it is marked prepared, and the flag is then cleared.
            if (musicPlayer.prepared) {
                musicPlayer.player.stop();
                musicPlayer.prepared = false;
            }
        }
        isPlayingLiveData.setValue(false);
    }
}
