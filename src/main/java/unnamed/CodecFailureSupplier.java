package unnamed;

import com.dravelin.common.video_engine.audio.AudioReader;

import java.util.function.Supplier;

/**
 * The error an audio reader gives when no codec decodes its input format; it is returned, and the
 * caller throws it.
 */
public final class CodecFailureSupplier implements Supplier<IllegalStateException> {
    public final int kind;
    public final AudioReader reader;

    public CodecFailureSupplier(AudioReader audioReader, int kind) {
        this.kind = kind;
        this.reader = audioReader;
    }

    @Override
    public final IllegalStateException get() {
        return new IllegalStateException("Failed to find codec for format: " + reader.inputFormat);
    }
}
