/*
 * Builds, on each call to get, an IllegalStateException whose message names the encoder's format
 * as read at that moment; the exception is returned, not thrown.
 */
package unnamed;

import com.dravelin.common.video_engine.audio.AudioEncoder;

import java.util.Objects;
import java.util.function.Supplier;

public final class CodecErrorSupplier2 implements Supplier {
    public final int kind;
    public final AudioEncoder encoder;

    public CodecErrorSupplier2(AudioEncoder audioEncoder, int kind) {
        this.kind = kind;
        this.encoder = audioEncoder;
    }

    @Override
    public final Object get() {
        // Kind 0 falls through its empty case to the code after the switch, and every other kind
        // returns from default. Both paths build the same message, so every kind gives the same
        // result.
        switch (this.kind) {
            default: {
                AudioEncoder audioEncoder = this.encoder;
                Objects.requireNonNull(audioEncoder);
                return new IllegalStateException(StringBuilders.of("Failed to find codec for format: ").append(audioEncoder.format).toString());
            }
            case 0:
        }
        AudioEncoder audioEncoder = this.encoder;
        Objects.requireNonNull(audioEncoder);
        return new IllegalStateException(StringBuilders.of("Failed to find codec for format: ").append(audioEncoder.format).toString());
    }
}
