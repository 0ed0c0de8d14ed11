/*
 * Maps an AudioReader.AudioBuffer to the number of bytes left in its ByteBuffer, so buffer sizes
 * can be summed with mapToInt.
 */
package com.dravelin.common.video_engine.audio;

import java.util.function.ToIntFunction;

public final class AudioBufferSizeFunction implements ToIntFunction<AudioReader.AudioBuffer> {
  public static final AudioBufferSizeFunction INSTANCE = new AudioBufferSizeFunction();

  @Override
  public int applyAsInt(final AudioReader.AudioBuffer value) {
    return value.buffer.remaining();
  }
}
