/*
 * Feeds the reader's extracted samples into its decoder in an endless loop and hands decoded
 * output back to the reader. Each input callback copies one sample with its time and key-frame
 * flag, and seeks back to the start whenever the extractor runs out, so the stream repeats. Output
 * callbacks queue buffer indices with timestamps shifted so the first decoded frame is at zero,
 * each tagged with the latest output format. Once reader.closed is set, input and output callbacks
 * do nothing.
 */
package com.dravelin.pixaloop.video;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import timber.log.Timber;

class VideoReaderCodecCallback extends MediaCodec.Callback {
    public final VideoReader reader;

    public VideoReaderCodecCallback(VideoReader videoReader) {
        reader = videoReader;
    }

    @Override
    public final void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
        Timber.Forest forest = Timber.Forest;
        forest.tag("VideoReader");
        forest.e(e, "MediaCodec Error");
    }

    @Override
    public final void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
        if (reader.closed) {
            return;
        }
        // The buffer is fetched from reader.decoder rather than from the codec argument.
        ByteBuffer buffer = reader.decoder.getInputBuffer(index);
        if (buffer == null) {
            return;
        }

        int size = reader.extractor.readSampleData(buffer, 0);

        // If sample size is < 0, reached the end of the stream, so we restart.
        if (size < 0) {
            // If a read hits the end, the extractor rewinds to the first sync sample and the read
            // is repeated.
            reader.extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            size = reader.extractor.readSampleData(buffer, 0);
        }

        long pts = reader.extractor.getSampleTime();
        boolean keyframe = (reader.extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
        reader.decoder.queueInputBuffer(index, 0, size, pts, keyframe ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        // When no further sample exists, the extractor rewinds so the next callback reads from the
        // start.
        if (!reader.extractor.advance()) {   // Loop the media stream
            reader.extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
    }

    @Override
    public final void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
        if (reader.closed) {
            return;
        }
        if (!reader.ptsOffsetSet) {
            // Chooses the first frame's micro second time as an offset. Subsequent frames will be relative to the first frame.
            reader.ptsOffset = -info.presentationTimeUs;
            reader.ptsOffsetSet = true;
        }

        // Records the output format current at this callback, which onOutputFormatChanged last
        // assigned.
        reader.outputQueue.add(new VideoReader.BufferInfo(index,
                info.presentationTimeUs + reader.ptsOffset, reader.outputFormat));
    }

    @Override
    public final void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
        reader.outputFormat = format;
    }
}
