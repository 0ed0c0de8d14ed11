/*
 * Consumer given the seek target when completeSeek finds a match; it only logs the found buffer
 * against the target, so a target of 5,000 µs and a found time of 4,980 µs log a PTSError of 20.
 */
package com.dravelin.common.video_engine.audio;

import com.dravelin.common.video_engine.utils.CodecUtils;

import java.util.function.Consumer;

public final class SeekCompletionListener implements Consumer {
    public SeekCompletionListener(AudioReader audioReader, AudioReader.BufferInfo bufferInfo) {
        this.reader = audioReader;
        this.bufferInfo = bufferInfo;
    }

    public final AudioReader reader;

    public final AudioReader.BufferInfo bufferInfo;

    @Override
    public final void accept(Object obj) {
        AudioReader audioReader = this.reader;
        final AudioReader.BufferInfo lastBuffer = bufferInfo;
        // The raw Consumer type means the argument is cast, and anything but FrameParameters
        // throws ClassCastException.
        final CodecUtils.FrameParameters parameters = (CodecUtils.FrameParameters) obj;

        audioReader.logDebug("Completing seek bufferInfo=%s targetPTS=%d foundPTS=%d" +
                " PTSError=%d", lastBuffer, parameters.getTargetFrameTimeUs(), lastBuffer.presentationTimeUs,
                parameters.getTargetFrameTimeUs() - lastBuffer.presentationTimeUs);    }

}
