/*
 * Tests whether a candidate MediaCodec can be put into use with the given callback, format and
 * surface. Setup runs in a fixed order: set the asynchronous callback on the handler, configure
 * with a format that the CodecProvider adjusts for this codec's info, then start the codec if
 * requested. A step that throws logs the codec name and the requested format and releases the
 * codec before false is returned. An accepted codec is handed back configured and, if requested,
 * started.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.view.Surface;

import com.dravelin.common.video_engine.utils.CodecProvider;

import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import timber.log.Timber;

public final class CodecConfigurePredicate implements Predicate {
    public final CodecProvider codecProvider;
    public final MediaCodec.Callback callback;
    /**
     * True passes MediaCodec's encode flag (1) to configure; false passes 0, for a decoder.
     */
    public final boolean encoder;
    public final MediaFormat format;
    public final Handler handler;
    /**
     * When false, the test returns right after configure and leaves the codec in the configured
     * state for the caller to start.
     */
    public final boolean startAfterConfigure;
    public final Surface surface;

    public CodecConfigurePredicate(CodecProvider codecProvider, MediaCodec.Callback callback, Handler handler, MediaFormat mediaFormat, Surface surface, boolean z, boolean z2) {
        this.codecProvider = codecProvider;
        this.callback = callback;
        this.handler = handler;
        this.format = mediaFormat;
        this.surface = surface;
        this.encoder = z;
        this.startAfterConfigure = z2;
    }

    // A codec whose setup fails at any step is released and rejected
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        CodecProvider codecProvider = this.codecProvider;
        MediaCodec.Callback callback = this.callback;
        Handler handler = this.handler;
        MediaFormat mediaFormat = this.format;
        Surface surface = this.surface;
        boolean z = this.encoder;
        boolean z2 = this.startAfterConfigure;
        MediaCodec mediaCodec = (MediaCodec) obj;
        Pattern pattern = CodecProvider.vendorCodecPattern;
        Objects.requireNonNull(codecProvider);
        try {
            // The callback has to be set before configure, as MediaCodec requires for asynchronous
            // mode.
            mediaCodec.setCallback(callback, handler);
        } catch (Exception e3) {
            Timber.Forest forest3 = Timber.Forest;
            forest3.r("CodecProvider");
            forest3.e(e3, "Failed to set callback: codec=%s format=%s", codecProvider.getCodecName(mediaCodec), mediaFormat);
            mediaCodec.release();
            return false;
        }
        // The provider may change the requested format for each codec, so the adjusted copy is
        // configured while the original is kept for the log messages.
        MediaFormat configureFormat = codecProvider.configureFormat(mediaFormat, mediaCodec.getCodecInfo());
        try {
            // Surface may be null for buffer-based output; no crypto object is used.
            mediaCodec.configure(configureFormat, surface, null, z ? 1 : 0);
            if (!z2) {
                return true;
            }
        } catch (Exception e2) {
            Timber.Forest forest2 = Timber.Forest;
            forest2.r("CodecProvider");
            forest2.e(e2, "Failed to configure codec: codec=%s format=%s", codecProvider.getCodecName(mediaCodec), mediaFormat);
            mediaCodec.release();
            return false;
        }
        try {
            // Reached only when startAfterConfigure is true.
            mediaCodec.start();
            return true;
        } catch (Exception e) {
            Timber.Forest forest = Timber.Forest;
            forest.r("CodecProvider");
            forest.e(e, "Failed to start codec: codec=%s format=%s", codecProvider.getCodecName(mediaCodec), mediaFormat);
            mediaCodec.release();
        }
        // Reached only after a start failure has released the codec.
        return false;
    }
}
