package com.dravelin.pixaloop.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * AAC (MP4A) encoder writing into an MP4 file at dstPath. The caller feeds 16-bit PCM to codec's
 * input buffers and calls drain() after each; drain(true) after the end-of-stream buffer writes
 * out the rest and stops the muxer.
 */
public class AudioEncoderMP4A {

  private static final int BIT_RATE = 128000;
  private static final long TIMEOUT_US = 10000;

  public final MediaCodec codec;
  public final MediaMuxer muxer;
  public final int sampleRate;
  public final int channelCount;
  public boolean endOfStream;

  private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
  private int trackIndex = -1;

  public AudioEncoderMP4A(String dstPath, int sampleRate, int channelCount) throws IOException {
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    MediaFormat format =
        MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
    format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
    format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
    codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    codec.start();
    try {
      muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    } catch (IOException | RuntimeException e) {
      codec.release();
      throw e;
    }
  }

  /**
   * Writes the encoded output to the muxer. Without endOfStream it returns when no output is
   * ready; with it, it waits for the end-of-stream buffer.
   */
  public void drain(boolean endOfStream) {
    while (true) {
      int index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
      if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
        if (!endOfStream) {
          return;
        }
      } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        trackIndex = muxer.addTrack(codec.getOutputFormat());
        muxer.start();
      } else if (index >= 0) {
        ByteBuffer buffer = codec.getOutputBuffer(index);
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
          bufferInfo.size = 0;
        }
        if (bufferInfo.size > 0 && trackIndex >= 0) {
          buffer.position(bufferInfo.offset);
          buffer.limit(bufferInfo.offset + bufferInfo.size);
          muxer.writeSampleData(trackIndex, buffer, bufferInfo);
        }
        codec.releaseOutputBuffer(index, false);
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
          this.endOfStream = true;
          if (trackIndex >= 0) {
            muxer.stop();
          }
          return;
        }
      }
    }
  }
}
