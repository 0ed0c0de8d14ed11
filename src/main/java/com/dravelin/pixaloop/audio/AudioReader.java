package com.dravelin.pixaloop.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.dravelin.common.storage.FilePath;
import com.dravelin.common.storage.StorageType;
import com.dravelin.common.utils.FileUtil;
import com.dravelin.common.utils.media.MediaMetadataReader;
import com.dravelin.common.utils.media.models.ReadableSource;
import com.dravelin.pixaloop.features.AudioModelItem;
import com.dravelin.pixaloop.features.FeatureItemIDs;
import com.dravelin.pixaloop.util.MediaMetadataRetrieverWrapper;
import com.dravelin.pixaloop.util.MediaUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Decodes one audio source into 16-bit PCM and hands it out in fixed-duration chunks, looping back
 * to the start at end of stream. Call start() before readBytes(), and close() when done.
 */
public class AudioReader implements AutoCloseable {

  public final FileDescriptor fileDescriptor;
  public final long offset;
  public final long length;
  public final long durationMicros;
  public MediaExtractor extractor;
  public MediaCodec codec;

  public MediaCodec.BufferInfo bufferInfo;
  public byte[] buffer;
  public int bufferedBytes;

  public int sampleRate;
  public int channelCount;

  public boolean started;
  public boolean closed;

  /**
   * This is the only public constructor. Use it with
   * {@link com.dravelin.common.utils.FileUtil#openReadableSource(Context, FilePath, File)}.
   */
  public AudioReader(FileDescriptor fileDescriptor, long offset, long length) {
    bufferInfo = new MediaCodec.BufferInfo();
    bufferedBytes = 0;
    sampleRate = -1;
    channelCount = -1;
    started = false;
    closed = false;

    this.fileDescriptor = fileDescriptor;
    this.offset = offset;
    this.length = length;
    // The duration is read here, so a source whose duration can't be read, or reads as zero,
    // throws from the constructor, before start().
    durationMicros = getDurationMicros(fileDescriptor, offset, length);
  }

  /**
   * @return {@code AudioReader} for the audio backed from a given {@link AudioModelItem}.
   */
  public static AudioReader create(@NonNull Context context, @NonNull AudioModelItem item) {
    Objects.requireNonNull(item);
    Objects.requireNonNull(context);

    final FilePath filePath;
    File parentFolder = null;
    // Enabled items name a file in internal storage through their label's absolute path. Other
    // items use their ambient sound asset, with parentFolder left null.
    if (item.isEnabled()) {
      File file = new File(item.getLabel().get());
      filePath = FilePath.create(file.getName(), StorageType.INTERNAL_STORAGE);
      parentFolder = file.getParentFile();
    } else {
      filePath = FilePath.create(FeatureItemIDs.getAmbientSoundPath(item), StorageType.APPLICATION_ASSET);
    }
    ReadableSource source = FileUtil.openReadableSource(context, filePath, parentFolder);
    return new AudioReader(source.fileDescriptor, source.offset, source.length);
  }

  /**
   * Reads {@code durationMicros} worth of decoded 16-bit PCM audio. Bytes left over from a
   * previous read are used first. When the end of the source is reached, reading continues from
   * its start.
   *
   * @param durationMicros The duration of data to read.
   * @return a byte array filled with audio data of length {@code durationMicros}. This read
   * doesn't close this reader.
   */
  public final byte[] readBytes(int durationMicros) {
    Preconditions.checkState(!closed);
    Preconditions.checkState(started);

    // Example: 10,000 µs at 44,100 Hz stereo is ceil(441) samples * 2 channels * 2 bytes = 1,764
    // bytes.
    int bytesToRead = AudioUtil.microsToBytes(durationMicros, sampleRate, channelCount);
    byte[] sample = new byte[bytesToRead];

    // Leftover decoded bytes from the previous call always go at the start of the chunk.
    int bytesFromBuffer = copyFromBuffer(sample, bytesToRead, AudioUtil.ZERO);
    boolean bytesReady = bytesFromBuffer >= bytesToRead;
    int totalBytesRead = bytesFromBuffer;

    // The inner loop breaks out after an end of stream. This outer loop then enters it again with
    // endOfSource reset, so feeding resumes from the rewound start until the chunk is full.
    while (!bytesReady) {
      boolean endOfSource = false;
      while (!bytesReady) {
        if (!endOfSource) {
          // The timeout is 10,000 µs. A negative id means no input buffer is free yet, and output
          // is still drained below.
          int inputBufferId = codec.dequeueInputBuffer(10000L);
          if (inputBufferId >= 0) {
            ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferId);
            int sampleSize = extractor.readSampleData(inputBuffer, 0);

            // A negative size means the extractor has no samples left. An empty buffer flagged end
            // of stream is queued, and no more input is fed until the rewind.
            if (sampleSize < 0) {
              codec.queueInputBuffer(
                  inputBufferId, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
              endOfSource = true;
            } else {
              long presentationTimeUs = extractor.getSampleTime();
              codec.queueInputBuffer(inputBufferId, 0, sampleSize, presentationTimeUs, 0);
              extractor.advance();
            }
          }
        }

        // Negative ids, such as timeouts or format and buffer changes, are skipped. sampleRate and
        // channelCount stay as read from the track format.
        int outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 10000L);
        if (outputBufferId >= 0) {
          ByteBuffer outputBuffer = codec.getOutputBuffer(outputBufferId);
          int outputBufferSize = bufferInfo.size - bufferInfo.offset;

          int remainingBytesToRead = bytesToRead - totalBytesRead;
          // When the decoded chunk is larger than what the sample still needs, the whole chunk is
          // appended to the one-second buffer. Only the needed part is moved into the sample, and
          // the rest waits for the next call. bufferedBytes + outputBufferSize must fit in
          // buffer.length, or the get throws.
          if (outputBufferSize > remainingBytesToRead) {
            outputBuffer.get(buffer, bufferedBytes, outputBufferSize);
            bufferedBytes += outputBufferSize;
            int copiedFromBuffer = copyFromBuffer(sample, remainingBytesToRead, totalBytesRead);
            totalBytesRead += copiedFromBuffer;
          } else {
            outputBuffer.get(sample, totalBytesRead, outputBufferSize);
            totalBytesRead += outputBufferSize;
          }

          // Every dequeued output buffer has to go back to the codec, or the codec stops handing
          // out output.
          codec.releaseOutputBuffer(outputBufferId, false);
        }

        bytesReady = totalBytesRead >= bytesToRead;
        // At end of stream the extractor rewinds to its first sync sample. flush() drops pending
        // codec buffers so decoding restarts cleanly from there.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
          // loop this source when reached end of stream
          extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
          codec.flush();
          bufferInfo = new MediaCodec.BufferInfo(); // in order to reach this if-block only once
          // This leaves only the inner loop; the outer loop continues if the chunk is still short.
          break;
        }
      }
    }

    return sample;
  }

  /**
   * Copies bytes from the start of {@code buffer} into {@code outBuffer} at
   * {@code offBytesInOutBuffer} and removes that data from {@code buffer} while shifting left the
   * remaining ones. The number of copied bytes is {@code min(bytesNumToCopy, bufferedBytes)}.
   *
   * @return the number of bytes actually copied.
   */
  public final int copyFromBuffer(
      byte[] outBuffer, int bytesNumToCopy, int offBytesInOutBuffer) {
    // The count is capped by bufferedBytes, so an empty buffer copies nothing and returns 0.
    int bytesNumToBeCopied = Math.min(bytesNumToCopy, bufferedBytes);
    System.arraycopy(buffer, 0, outBuffer, offBytesInOutBuffer, bytesNumToBeCopied);
    bufferedBytes -= bytesNumToBeCopied;
    // Shifts the unread bytes to index 0, so the data always starts at the front of the buffer.
    System.arraycopy(buffer, bytesNumToBeCopied, buffer, 0, bufferedBytes);

    return bytesNumToBeCopied;
  }

  /**
   * Opens the source, selects its audio track and starts a decoder producing 16-bit PCM.
   */
  public final void start() throws IOException {
    Preconditions.checkState(!closed);

    extractor = new MediaExtractor();
    extractor.setDataSource(fileDescriptor, offset, length);

    Pair<Integer, MediaFormat> track = MediaUtils.findAudioTrack(extractor);
    extractor.selectTrack(track.first);

    MediaFormat format = track.second;
    String mime = format.getString(MediaFormat.KEY_MIME);
    if (mime == null) {
      throw new RuntimeException("MIME type of the audio asset could not be determined");
    }

    try {
      codec = MediaCodec.createDecoderByType(mime);
    } catch (Exception e) {
      Timber.tag("AudioReader").e(e, "Could not create codec for MIME type of [%s].", mime);
      throw new RuntimeException("Could not create codec", e);
    }
    // These come from the container's track format and drive every byte/time conversion in
    // readBytes().
    channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);

    // One second of PCM. At 44,100 Hz stereo that is 176,400 bytes.
    int bufferSize = AudioUtil.microsToBytes(TimeUnit.SECONDS.toMicros(1L), sampleRate,
        channelCount);
    buffer = new byte[bufferSize];

    // Asks for 16-bit output, matching the 2 bytes per sample that AudioUtil's conversions assume.
    format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
    codec.configure(format, null, null, 0);
    codec.start();

    started = true;
  }

  @Override
  public final void close() {
    // A second close() does nothing.
    if (closed) {
      return;
    }

    if (extractor != null) {
      extractor.release();
      extractor = null;
    }

    buffer = null;
    bufferedBytes = 0;
    if (codec != null) {
      codec.stop();
      codec.release();
      codec = null;
    }

    // Nothing in this class sets closed back to false.
    started = false;
    closed = true;
  }

  private static long getDurationMicros(FileDescriptor fileDescriptor, long offset, long length) {
    final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    // The wrapper is opened only for its close at the end of the try block.
    try (MediaMetadataRetrieverWrapper ignored = new MediaMetadataRetrieverWrapper(retriever)) {
      retriever.setDataSource(fileDescriptor, offset, length);

      long durationMicros =
          TimeUnit.MILLISECONDS.toMicros(MediaMetadataReader.getDuration(retriever));
      // This exception is thrown inside the try, so the catch below logs it before it propagates.
      if (durationMicros == 0) {
        throw new IllegalStateException("Couldn't get duration of an audio file");
      }
      return durationMicros;
    } catch (Exception e) {
      Timber.tag("AudioReader").e(e, "MediaMetadataRetriever could not retrieve data for file.");
      // Rethrown after logging; a checked one (the retriever's release) wrapped unchecked.
      throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
    }
  }
}
