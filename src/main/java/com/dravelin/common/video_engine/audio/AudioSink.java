/*
 * Contract for a disposable consumer of decoded audio: configure it with a format, write buffers,
 * flush, signal end of stream, and read its output event.
 */
package com.dravelin.common.video_engine.audio;

import android.media.MediaFormat;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.video_engine.utils.MediaOutputEvent;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public interface AudioSink extends DisposableResource {
    boolean write(@NotNull ByteBuffer buffer);

    void configure(@NotNull MediaFormat mediaFormat);

    void flush();

    void signalEndOfStream();


    @NotNull
    MediaOutputEvent getOutputEvent();
}
