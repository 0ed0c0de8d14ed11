/*
 * Declares a disposable video consumer that is started, takes input through a Surface, reports its
 * video Size, can be told the stream has ended, and exposes a MediaOutputEvent.
 */
package com.dravelin.common.video_engine.video;

import android.view.Surface;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.common.video_engine.utils.MediaOutputEvent;

import org.jetbrains.annotations.NotNull;

public interface VideoSink extends DisposableResource{
    void start();
    @NotNull
    Surface getInputSurface();
    @NotNull
    Size getVideoSize();
    void signalEndOfStream();
    @NotNull
    MediaOutputEvent getOutputEvent();
}
