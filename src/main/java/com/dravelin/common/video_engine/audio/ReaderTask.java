/*
 * Runs one of three reader actions, chosen by mode: 0 pauses the track, 1 releases every resource
 * and quits the thread, and any other value starts the track and plays the buffers held while
 * paused. AudioReader runs modes 0 and 1 on its handler, and the reader's fields are read when the
 * task runs, not when it is built.
 */
package com.dravelin.common.video_engine.audio;

import com.google.common.base.Preconditions;

/** @noinspection ClassCanBeRecord*/
public final class ReaderTask implements Runnable {
    public ReaderTask(AudioReader audioReader, int mode) {
        this.mode = mode;
        this.reader = audioReader;
    }

    public final int mode;
    public final AudioReader reader;

    @Override
    public final void run() {
        switch (mode)
        {
            // The pause happens only if a track exists; playing drops to false, so later output is
            // queued.
            case 0:
                final AudioReader reader1 = this.reader;
                Preconditions.checkState(reader1.audioTrackEnabled);

                if (reader1.audioTrack != null) {
                    reader1.logDebug("pausing the audio track");
                    reader1.audioTrack.pause();
                    reader1.playing = false;
                }
                return;
            // Releases the extractor, the codec with its provider name, the source and the track,
            // then quits the thread. The codec name is read before the codec is released.
            case 1:
                final AudioReader reader = this.reader;
                reader.extractor.release();

                if (reader.codec != null) {
                    final String codecName = reader.getCodecName(reader.codec);
                    reader.codec.release();
                    if (codecName != null) {
                        reader.codecProvider.releaseName(codecName);
                    }
                }

                reader.source.closeUnchecked();

                if (reader.audioTrack != null) {
                    reader.audioTrack.release();
                }

                reader.handlerThread.quit();
                break;
            default: {

                final AudioReader reader2 = this.reader;

                Preconditions.checkState(reader2.audioTrackEnabled);
                if (reader2.codec != null && reader2.audioTrack != null) {
                    reader2.logDebug("starting the audio track");
                    reader2.audioTrack.play();
                    reader2.playing = true;

                    // Held buffers are drained in queue order. A buffer whose timestamp is not
                    // greater than the previous one is returned to the codec unplayed, so times
                    // 100, 200, 200 write the first two and release the third.
                    long lastPresentationTimeUs = -1L;
                    while (true) {
                        final AudioReader.BufferInfo bufferInfo = reader2.pendingOutputBuffers.poll();
                        if (bufferInfo == null) {
                            break;
                        }
                        final long presentationTimeUs = bufferInfo.presentationTimeUs;

                        if (presentationTimeUs > lastPresentationTimeUs) {
                            reader2.writeAudioData(bufferInfo.bufferIndex, bufferInfo.sizeInBytes,
                                    presentationTimeUs);
                        } else {
                            reader2.codec.releaseOutputBuffer(bufferInfo.bufferIndex, false);
                        }
                        lastPresentationTimeUs = bufferInfo.presentationTimeUs;
                    }
                }
            }
        }
    }
}
