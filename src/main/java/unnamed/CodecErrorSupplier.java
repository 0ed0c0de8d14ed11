/*
 * Lazily supplies one of two values tied to a VideoReader's track format: kind 0 looks up a codec
 * for that format, and any other kind builds an exception that names it.
 */
package unnamed;

import com.dravelin.common.video_engine.video.VideoReader;

import java.util.Objects;
import java.util.function.Supplier;

public final class CodecErrorSupplier implements Supplier {
    public final int kind;
    public final VideoReader reader;

    public CodecErrorSupplier(VideoReader videoReader, int i) {
        this.kind = i;
        this.reader = videoReader;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (kind) {
            case 0:
                VideoReader videoReader = this.reader;
                return videoReader.findCodec(videoReader.trackFormat);
            default:
                VideoReader videoReader2 = this.reader;
                Objects.requireNonNull(videoReader2);
                // The exception is created and returned, not thrown; the caller decides whether to
                // throw it.
                return new IllegalStateException("Failed to find codec for format: " + videoReader2.trackFormat);
        }
    }
}
