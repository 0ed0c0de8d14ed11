/*
 * The input and output codec callbacks run on the given handler's thread. They lock on this
 * reader, as release() does, so once released they return without touching the freed decoder or
 * extractor. Sample rate and channel count start at -1 and are set by prepare(). The output format
 * change may update them later.
 */
package com.dravelin.pixaloop.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.dravelin.common.utils.media.models.ReadableSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Decodes the first audio track of a source to 16-bit PCM on the handler's thread. After
 * prepare(), decoder.start() begins decoding; each decoded buffer reaches samplesSubject as a
 * short[], and the end of the stream completes it.
 */
public class AsyncAudioReader {

  public final BehaviorSubject<short[]> samplesSubject = BehaviorSubject.create();
  public MediaExtractor extractor;
  public MediaCodec decoder;
  public int sampleRate = -1;
  public int channelCount = -1;
  public boolean prepared;
  public boolean released;

  /**
   * The first track whose MIME type starts with audio/ is selected, and its rate and channel count
   * are read. A decoder is then configured for that type but not started. A source with no audio
   * track throws IOException.
   */
  public void prepare(@NonNull ReadableSource source, @NonNull Handler handler) throws IOException {
    extractor = new MediaExtractor();
    extractor.setDataSource(source.fileDescriptor, source.offset, source.length);
    MediaFormat format = null;
    for (int i = 0; i < extractor.getTrackCount(); i++) {
      MediaFormat trackFormat = extractor.getTrackFormat(i);
      String mime = trackFormat.getString(MediaFormat.KEY_MIME);
      if (mime != null && mime.startsWith("audio/")) {
        extractor.selectTrack(i);
        format = trackFormat;
        break;
      }
    }
    if (format == null) {
      throw new IOException("No audio track found.");
    }
    sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
    // In asynchronous mode, MediaCodec requires setCallback to come before configure.
    decoder.setCallback(new DecoderCallback(), handler);
    decoder.configure(format, null, null, 0);
    prepared = true;
  }

  /** Stops decoding; nothing more reaches samplesSubject. */
  public void cancel() {
    release();
  }

  /**
   * The first call frees the decoder and extractor, and later calls return at once. The flag is
   * set before freeing, so a callback waiting for the lock sees it and skips its work.
   */
  public synchronized void release() {
    if (released) {
      return;
    }
    released = true;
    if (decoder != null) {
      decoder.release();
    }
    if (extractor != null) {
      extractor.release();
    }
  }

  private class DecoderCallback extends MediaCodec.Callback {
    @Override
    public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
      synchronized (AsyncAudioReader.this) {
        if (released) {
          return;
        }
        ByteBuffer buffer = codec.getInputBuffer(index);
        int size = extractor.readSampleData(buffer, 0);
        // A negative size means the extractor has no samples left, so an empty buffer flagged
        // end-of-stream is queued instead. Otherwise the sample is queued with its timestamp and
        // the extractor advances.
        if (size < 0) {
          codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        } else {
          codec.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
          extractor.advance();
        }
      }
    }

    @Override
    public void onOutputBufferAvailable(
        @NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
      synchronized (AsyncAudioReader.this) {
        if (released) {
          return;
        }
        ByteBuffer buffer = codec.getOutputBuffer(index);
        if (buffer != null && info.size > 0) {
          buffer.position(info.offset);
          buffer.limit(info.offset + info.size);
          // The bytes are read as native-order 16-bit samples, so 4096 decoded bytes become a
          // short[] of 2048.
          ShortBuffer shorts = buffer.order(ByteOrder.nativeOrder()).asShortBuffer();
          short[] samples = new short[shorts.remaining()];
          shorts.get(samples);
          samplesSubject.onNext(samples);
        }
        // The buffer is handed back before the end-of-stream check, so even an empty final buffer
        // is returned to the codec.
        codec.releaseOutputBuffer(index, false);
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
          samplesSubject.onComplete();
        }
      }
    }

    @Override
    public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
      samplesSubject.onError(e);
    }

    @Override
    public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
      // The decoder's output format can differ from the track's, so the rate and channel count are
      // taken again here.
      sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
      channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    }
  }
}
