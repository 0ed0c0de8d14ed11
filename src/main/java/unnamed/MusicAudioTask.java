/*
 * Writes an audio file from a source path for the music import view model, with a mode fixed by
 * which constructor was used. Mode 0 reads PCM bytes through an AudioReader and re-encodes them to
 * MP4A with a hand-driven MediaCodec input loop. Mode 1 copies compressed samples from a time
 * range of the source's audio track straight into an MPEG-4 muxer, without re-encoding. Both block
 * while they work, throw any failure out of call, and otherwise return an already completed
 * Completable.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Pair;

import com.google.common.base.Preconditions;
import com.dravelin.pixaloop.audio.AudioEncoderMP4A;
import com.dravelin.pixaloop.audio.AudioExtractor;
import com.dravelin.pixaloop.audio.AudioReader;
import com.dravelin.pixaloop.audio.AudioUtil;
import com.dravelin.pixaloop.features.AudioModelItem;
import com.dravelin.pixaloop.imports.music.MusicImportViewModel;
import com.dravelin.pixaloop.util.MediaAnalyticsMetadata;
import com.dravelin.pixaloop.util.MediaMuxerWrapper;
import com.dravelin.pixaloop.util.MediaUtils;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class MusicAudioTask implements Callable<Completable> {
  // 0: encode a range of the audio to MP4A, otherwise: extract a range of the audio track.
  public final int mMode;
  public final MusicImportViewModel mViewModel;
  public final String mSrcPath;
  public final int mOffsetMs;
  public final int mDurationMs;
  public final String mDstPath;

  /**
   * Selects mode 0. Only the parameter order (source, offset, duration, destination) sets it apart
   * from the mode 1 constructor, so passing the arguments in the other order picks the other mode.
   */
  public MusicAudioTask(MusicImportViewModel viewModel, String srcPath, int offsetMs,
      int durationMs, String dstPath) {
    mMode = 0;
    mViewModel = viewModel;
    mSrcPath = srcPath;
    mOffsetMs = offsetMs;
    mDurationMs = durationMs;
    mDstPath = dstPath;
  }

  /**
   * Selects mode 1, which takes the destination before the offset and duration.
   */
  public MusicAudioTask(MusicImportViewModel viewModel,
      String srcPath, String dstPath, int offsetMs, int durationMs) {
    mMode = 1;
    mViewModel = viewModel;
    mSrcPath = srcPath;
    mDstPath = dstPath;
    mOffsetMs = offsetMs;
    mDurationMs = durationMs;
  }

  @Override
  public Completable call() throws IOException {
    switch (mMode) {
      case 0:
        {
          Context context = mViewModel.context;
          Objects.requireNonNull(mSrcPath);
          Objects.requireNonNull(context);
          AudioModelItem.Builder builder = AudioModelItem.builder();
          builder.setName(mSrcPath);
          builder.setLabel(mSrcPath);
          builder.setEnabled(true);
          AudioModelItem audioModelItem = builder.build();
          // The reader is built from an enabled item whose name and label are both the source
          // path.
          AudioReader audioReader = AudioReader.create(context, audioModelItem);

          audioReader.start();

          // Milliseconds become microseconds and are narrowed to int; e.g. 5,000 ms gives
          // 5,000,000, and values past 2,147,483,647 µs wrap around. The same applies to the next
          // line.
          int bpcLength = (int) TimeUnit.MILLISECONDS.toMicros((long) mOffsetMs);
          int ecLength = (int) TimeUnit.MILLISECONDS.toMicros((long) mDurationMs);

          // The mode 0 caller passes the duration as offsetMs and the position as durationMs.
          audioReader.extractor.seekTo((long) ecLength, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
          // readBytes gets the microsecond value computed from mOffsetMs, and the length of the
          // array it returns sets how many bytes the encoder loop feeds.
          byte[] pcmData = audioReader.readBytes(bpcLength);

          // The encoder takes the reader's sample rate and channel count, so the timestamps
          // computed from byte offsets below match the PCM layout.
          AudioEncoderMP4A audioEncoder =
              new AudioEncoderMP4A(mDstPath, audioReader.sampleRate, audioReader.channelCount);
          // The finally block stops and releases the codec and muxer and closes the reader,
          // whether encoding ends normally or throws.
          try {
            int pcmAudioLength = pcmData.length;
            Timber.Forest.tag("AudioEncoderMP4A");
            Timber.Forest.i("Encoding process has been started. pcm data length is: [%d].",
                pcmAudioLength);

            boolean encodingDone = false;
            int pcmInputOffset = 0;
            int attemptsNumber = 0;
            // Each dequeue waits at most 10,000 µs (10 ms) for a free input buffer.
            long timeoutUs = 10000;

            while (!encodingDone) {
              int inputBufferId = 0;
              // Feeds buffers until the codec reports -1 (no buffer free within the timeout) or
              // all PCM is queued. Output is drained after every attempt, so the codec can free
              // input buffers again.
              while (inputBufferId != -1 && !encodingDone) {
                inputBufferId = audioEncoder.codec.dequeueInputBuffer(timeoutUs);
                if (inputBufferId >= 0) {
                  ByteBuffer inputBuffer = audioEncoder.codec.getInputBuffer(inputBufferId);
                  ((Buffer) inputBuffer).clear();
                  // After clear the limit equals the capacity, so this is the whole free space of
                  // the buffer.
                  int remainingBufferSize = inputBuffer.limit();
                  int remainingPcm = pcmAudioLength - pcmInputOffset;
                  // Each buffer takes the smaller of its space and the PCM left; e.g. 8,192 bytes
                  // of space with 3,000 bytes left queues 3,000 and ends the feeding.
                  int bytesRead = Math.min(remainingBufferSize, remainingPcm);
                  inputBuffer.put(pcmData, pcmInputOffset, bytesRead);
                  // The timestamp comes from the number of bytes fed before this chunk, converted
                  // through sample rate and channel count, so chunks get rising times without a
                  // separate clock.
                  long presentationTimeUs = AudioUtil.bytesToMicros(pcmInputOffset,
                      audioEncoder.sampleRate, audioEncoder.channelCount);
                  audioEncoder.codec.queueInputBuffer(inputBufferId, 0, bytesRead,
                      presentationTimeUs, 0);

                  Timber.Forest.tag("AudioEncoderMP4A");
                  Timber.Forest.i("Encoder has been fed with: [%d] bytes. inputOffset is: [%d].",
                      bytesRead, pcmInputOffset);

                  pcmInputOffset += bytesRead;
                }
                // With empty PCM, the first buffer dequeued is queued with zero bytes and this is
                // already true.
                encodingDone = pcmInputOffset >= pcmAudioLength;
                audioEncoder.drain(false);
              }
              if (encodingDone) {
                // Signal the end of the input stream.
                int endOfStreamBufferId = audioEncoder.codec.dequeueInputBuffer(timeoutUs);
                // Keeps draining output until an input buffer frees up, because the end-of-stream
                // flag needs a buffer of its own. This wait has no attempt limit.
                while (endOfStreamBufferId < 0) {
                  audioEncoder.drain(false);
                  endOfStreamBufferId = audioEncoder.codec.dequeueInputBuffer(timeoutUs);
                }
                long presentationTimeUs = AudioUtil.bytesToMicros(pcmInputOffset,
                    audioEncoder.sampleRate, audioEncoder.channelCount);
                // End of stream goes on an empty buffer
                // stamped just past the last fed byte.
                audioEncoder.codec.queueInputBuffer(endOfStreamBufferId, 0, 0, presentationTimeUs,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                // drain(true) is the last drain after end of stream. The continue then re-tests
                // the outer loop, which exits because encodingDone is set.
                audioEncoder.drain(true);
                continue;
              }

              // Counts only rounds that ended without a free input buffer, and the counter is
              // never reset. The hundredth such round throws, which means at least 100 full 10 ms
              // timeouts, about one second of waiting.
              if (inputBufferId == -1 && !audioEncoder.endOfStream && ++attemptsNumber >= 100) {
                Timber.Forest.tag("AudioEncoderMP4A");
                Timber.Forest
                    .e("Audio encoder is out of input buffers and failed for more than a 100 times.");
                throw new RuntimeException();
              }
            }
          } finally {
            // The null checks let cleanup run even if the encoder's codec or muxer was never set.
            if (audioEncoder.codec != null) {
              try {
                // stop throws IllegalStateException when the codec's state does not allow it; that
                // is ignored so release still runs.
                audioEncoder.codec.stop();
              } catch (IllegalStateException exception) {
                // The codec is released below either way.
              }
              audioEncoder.codec.release();
            }
            if (audioEncoder.muxer != null) {
              try {
                audioEncoder.muxer.release();
              } catch (Exception exception) {
                // Ignore exceptions during muxer release.
              }
            }

            // The reader is closed in the same finally, after the encoder's resources.
            audioReader.close();
          }

          return CompletableEmpty.INSTANCE;
        }
      default:
        {
          AudioExtractor audioExtractor = mViewModel.audioExtractor;
          String mView = mSrcPath;
          String database = mDstPath;
          int intensity = mOffsetMs;

          Objects.requireNonNull(audioExtractor);

          int _preferences = mDurationMs;
          Objects.requireNonNull(mView);
          Objects.requireNonNull(database);

          // The offset may be zero but the duration must be positive, otherwise checkArgument
          // throws IllegalArgumentException before any file is opened.
          Preconditions.checkArgument(intensity >= 0);

          Preconditions.checkArgument(_preferences > 0);

          Timber.Forest.tag("AudioExtractor");
          Timber.Forest.i(
              "Extraction should start with th following params: mp4SrcPath: [%s], mp4DstPath: [%s], offsetMs: [%d] and  duration: [%d].",
              mView, database, intensity, _preferences);

          // E.g. offset 2,000 ms and duration 3,000 ms give a start of 2,000,000 µs and an end of
          // 5,000,000 µs. The sum is added as int before widening, so totals past
          // Integer.MAX_VALUE wrap.
          long endTime = TimeUnit.MILLISECONDS.toMicros((long) (intensity + _preferences));
          long startTime = TimeUnit.MILLISECONDS.toMicros((long) intensity);

          MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
          MediaExtractor extractor = new MediaExtractor();

          MediaMuxer muxer;
          int trackIndex;
          try {
            extractor.setDataSource(mView);
            // The pair holds the audio track index and its format. The format both sizes the
            // buffer and becomes the muxer track format, which is what lets samples be copied
            // without re-encoding.
            Pair res = MediaUtils.findAudioTrack(extractor);

            int audioTrackIndex = ((Integer) res.first).intValue();
            extractor.selectTrack(audioTrackIndex);

            MediaFormat encodingFormat = (MediaFormat) res.second;

            // A result of -1 leaves the shared static buffer size as it was.
            int size = MediaUtils.getIntOrDefault(encodingFormat, MediaFormat.KEY_MAX_INPUT_SIZE);

            boolean invert = size == -1;
            if (!invert) {
              int result = size;

              // The static size, shared by all users of AudioExtractor, is at least 1,048,576
              // bytes; a larger reported input size, e.g. 2,000,000, is used as it is.
              AudioExtractor.bufferSize = Math.max(result, 1048576);

              Timber.Forest.tag("AudioExtractor");
              Timber.Forest.d("Extractor has found an audio track. buffer size is set to: [%d]",
                  AudioExtractor.bufferSize);
            }

            MediaAnalyticsMetadata mediaAnalyticsMetadata =
                MediaAnalyticsMetadata.fromSource(mView, encodingFormat);
            // Import analytics are reported before the output file is created, so they are sent
            // even if muxing fails later.
            audioExtractor.analytics.onMediaImported(mediaAnalyticsMetadata);

            muxer = new MediaMuxer(database, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            trackIndex = muxer.addTrack(encodingFormat);

            // Seeking to the closest sync sample may land before or after the requested start, so
            // the first copied sample need not sit exactly at startTime.
            extractor.seekTo(startTime, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
          } catch (IOException | RuntimeException e) {
            // A setup failure releases the extractor here, because the later finally is not
            // reached yet.
            extractor.release();
            throw e;
          }

          // Try-with-resources calls the wrapper's close when the block ends, on success or on
          // failure.
          try (MediaMuxerWrapper muxerWrapper = new MediaMuxerWrapper(muxer)) {
            muxer.start();
            // The muxer is started before any samples are written, as MediaMuxer requires. Samples
            // are then copied until endTime.
            AudioExtractor.extractSamples(extractor, muxer, trackIndex, endTime, bufferInfo);
          } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is logged, with the last buffer size, offset and
            // timestamp, before it is rethrown. Other exceptions pass through without a log.
            Timber.Forest.tag("AudioExtractor");
            Timber.Forest.e(e, "Extraction failed: bufferInfo.size: [%d], bufferInfo.offset: [%d] "
                    + "and bufferInfo.presentationTimeUs: [%d]", bufferInfo.size, bufferInfo.offset,
                bufferInfo.presentationTimeUs);
            throw e;
          } finally {
            // This runs after the muxer wrapper is closed, because try-with-resources closes its
            // resources before the finally block.
            extractor.release();
          }
          return CompletableEmpty.INSTANCE;
        }
    }
  }
}
