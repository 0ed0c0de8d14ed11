/*
 * Wraps VideoView so that start and pause also notify one optional PlayPauseListener, which
 * setPlayPauseListener replaces.
 */
package com.dravelin.pixaloop.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view that tells a listener when playback starts or pauses.
 */
public class PlayStateBroadcastingVideoView extends VideoView {
    public PlayPauseListener playPauseListener;

    public interface PlayPauseListener {
        void onPause();

        void onPlay();
    }

    public PlayStateBroadcastingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        playPauseListener = listener;
    }

    @Override
    public void start() {
        // The listener runs after the superclass call, on every start call, whether or not
        // playback was already running; with no listener set, nothing is notified.
        super.start();
        if (playPauseListener != null) {
            playPauseListener.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (playPauseListener != null) {
            playPauseListener.onPause();
        }
    }
}
