/*
 * IntFunction that, for codec index i, calls finish with the stored time on the encoder's i-th
 * codec. It returns that result chained with thenRunAsync to a kind-2 IndexedDispatchRunnable for
 * the same encoder and index.
 */
package unnamed;

import com.dravelin.common.video_engine.exporter.MediaEncoder;

import java.util.function.IntFunction;

public final class MediaEncoderStarter implements IntFunction {
    public final MediaEncoder encoder;
    public final long time;

    public MediaEncoderStarter(MediaEncoder mediaEncoder, long j) {
        this.encoder = mediaEncoder;
        this.time = j;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        MediaEncoder mediaEncoder = this.encoder;
        long j = this.time;
        // i must be a valid index into codecs, or get fails before finish is called.
        return mediaEncoder.codecs.get(i).finish(j).thenRunAsync(new IndexedDispatchRunnable(mediaEncoder, i, 2));
    }
}
