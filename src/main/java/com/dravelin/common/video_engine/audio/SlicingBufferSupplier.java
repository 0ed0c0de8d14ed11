/*
 * Cuts the next fixed-duration chunk of PCM from the reader's decoded audio. When the reader's
 * leftover pendingBuffer cannot cover the request, it merges that leftover with every queued codec
 * output buffer into one new heap buffer. Only the codec samples are scaled by reader.volume, and
 * those codec buffers are then released. The result is a slice of pendingBuffer, whose position is
 * then advanced, so consecutive calls return consecutive audio.
 */
package com.dravelin.common.video_engine.audio;

import android.media.AudioFormat;
import android.media.MediaFormat;

import com.dravelin.common.video_engine.utils.CodecUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * Creates a pcm buffer holding timeUs worth of samples, taken from the leftover pending buffer
 * and the pending codec output with the reader's volume applied, stamped with ptsUs.
 */
public final class SlicingBufferSupplier implements Supplier<AudioBufferData> {
  public final AudioReader reader;
  public final long timeUs;
  public final long ptsUs;

  public SlicingBufferSupplier(AudioReader reader, long timeUs, long ptsUs) {
    this.reader = reader;
    this.timeUs = timeUs;
    this.ptsUs = ptsUs;
  }


  @Override
  public AudioBufferData get() {
    AudioReader reader = this.reader;
    long timeUs = this.timeUs;
    long ptsUs = this.ptsUs;
    // Microseconds per sample; for example, 48,000 Hz gives about 20.83.
    float samplesPerMicro = 1E6F / reader.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    // The sample count is truncated: 10,000 µs at 48,000 Hz gives 480 samples.
    int requiredSamples = (int) (timeUs / samplesPerMicro);
    // Bytes needed are samples × channels × bytesPerSample for the output encoding, so 480 stereo
    // samples need 960 × bytesPerSample.
    int requiredBytes = requiredSamples * reader.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT) * CodecUtils.bytesPerSample(reader.outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING));
    // A refill happens only when there is no leftover or the leftover is shorter than the request.
    if (reader.pendingBuffer == null || reader.pendingBuffer.remaining() < requiredBytes) {
      Objects.requireNonNull(reader.codec, "Codec is not started");
      // The loop body runs once and ends at the break below.
      while (true) {
        List<AudioReader.BufferInfo> infos = new ArrayList<>();
        List<AudioReader.AudioBuffer> buffers = new ArrayList<>();
        if (reader.pendingBuffer != null &&
            reader.pendingBuffer.hasRemaining()) {
          // The leftover was already scaled, so it is flagged endOfStream true, and the copy below
          // then skips the volume step for it.
          buffers.add(new AudioReader.AudioBuffer(reader.pendingBuffer, true));
        }
        // Drains the whole output queue, keeping each index so the buffer can be released after
        // its bytes are copied.
        for (
            AudioReader.BufferInfo next;
            (next = reader.pendingOutputBuffers.poll()) != null;
        ) {
          infos.add(next);
          reader.logDebug("makeSlicingBuffer: getting output %d", next.bufferIndex);
          ByteBuffer buffer = reader.codec.getOutputBuffer(next.bufferIndex);
          buffers.add(new AudioReader.AudioBuffer(buffer, false));
        }
        ByteBuffer buffer = null;
        if (!buffers.isEmpty()) {
          // The merged buffer is sized to the sum of all parts' remaining bytes.
          buffer = ByteBuffer.allocate(buffers.stream().
              mapToInt(AudioBufferSizeFunction.INSTANCE).sum());

          // The first part's byte order is used for the merged buffer.
          ByteOrder byteOrder = buffers.get(0).buffer.order();

          buffer.order(byteOrder);
          for (AudioReader.AudioBuffer data : buffers) {
            if (data.endOfStream) {
              buffer.put(data.buffer);
              continue;
            }
            ByteBuffer source = data.buffer;
            switch (reader.outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING)) {
              case AudioFormat.ENCODING_PCM_16BIT:
                while (source.hasRemaining()) {
                  short sample = source.getShort();
                  sample = (short) Math.round(sample * reader.volume);
                  buffer.putShort(sample);
                }
                break;
              case AudioFormat.ENCODING_PCM_8BIT:
                while (source.hasRemaining()) {
                  byte sample = source.get();
                  // 8-bit PCM is unsigned around 128: sample 192 at volume 0.5 becomes round(64 ×
                  // 0.5) + 128 = 160.
                  sample = (byte) (Math.round(((sample & 0xFF) - 128) * reader.volume) + 128);
                  buffer.put(sample);
                }
                break;
              case AudioFormat.ENCODING_PCM_FLOAT:
                while (source.hasRemaining()) {
                  float sample = source.getFloat();
                  sample *= reader.volume;
                  buffer.putFloat(sample);
                }
                break;
              default:
                throw new RuntimeException("Unsupported PCM format");
            }
          }
          // The flip makes the written bytes readable from position 0.
          buffer.flip();

          // Codec buffers are released only after their contents have been copied into the heap
          // buffer.
          for (AudioReader.BufferInfo bufferInfo : infos) {
            reader.logDebug("makeSlicingBuffer: releasing output %d", bufferInfo.bufferIndex);
            reader.codec.releaseOutputBuffer(bufferInfo.bufferIndex, false);
          }
        }
        // With no leftover and no queued output this stores null, and get then returns null.
        reader.pendingBuffer = buffer;
        break;
      }
    }
    AudioBufferData result = null;
    if (reader.pendingBuffer != null) {
      // Near the end of the data the slice can be shorter than requiredBytes.
      int limit = Math.min(requiredBytes, reader.pendingBuffer.remaining());
      // slice shares content with pendingBuffer but starts in big-endian order, hence the explicit
      // order call.
      ByteBuffer newBuffer = reader.pendingBuffer.slice();
      newBuffer.order(reader.pendingBuffer.order());
      newBuffer.limit(limit);
      // Advancing the position consumes the sliced bytes, so the next call continues after them.
      reader.pendingBuffer.position(reader.pendingBuffer.position() + limit);
      result = new AudioBufferData(newBuffer, newBuffer.remaining(), ptsUs, false);
    }
    return result;
  }
}
