package com.dravelin.pixaloop.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;

import java.nio.ByteBuffer;

import javax.inject.Inject;

/**
 * Copies a range of an audio track's compressed samples into a muxer without re-encoding. The
 * music import's extraction task ({@code unnamed.MusicAudioTask}) sets up the extractor and muxer
 * and reports the imported media through {@link #analytics}.
 */
public class AudioExtractor {
  /** The sample buffer's size: at least 1 MiB, raised to a track's max input size. */
  public static int bufferSize = 1048576;

  public final AnalyticsEventManager analytics;

  @Inject
  public AudioExtractor(AnalyticsEventManager analytics) {
    this.analytics = analytics;
  }

  /**
   * Writes the samples from the extractor's position up to {@code endTimeUs} (exclusive) to the
   * muxer's track, each stamped with its time and flags; {@code bufferInfo} holds the last one.
   */
  public static void extractSamples(MediaExtractor extractor, MediaMuxer muxer, int trackIndex,
      long endTimeUs, MediaCodec.BufferInfo bufferInfo) {
    ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
    while (true) {
      bufferInfo.offset = 0;
      bufferInfo.size = extractor.readSampleData(buffer, 0);
      long timeUs = extractor.getSampleTime();
      if (bufferInfo.size < 0 || timeUs < 0 || timeUs >= endTimeUs) {
        bufferInfo.size = 0;
        return;
      }
      bufferInfo.presentationTimeUs = timeUs;
      bufferInfo.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
          ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
      muxer.writeSampleData(trackIndex, buffer, bufferInfo);
      extractor.advance();
    }
  }
}
