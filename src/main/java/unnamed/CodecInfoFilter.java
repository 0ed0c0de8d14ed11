/*
 * Filters MediaCodecInfo entries for an encoder or decoder search. Kind 0 keeps codecs whose
 * encoder flag equals the stored one, and other kinds defer to CodecProvider.isAcceptable with the
 * same flag.
 */
package unnamed;

import android.media.MediaCodecInfo;

import com.dravelin.common.video_engine.utils.CodecProvider;

import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class CodecInfoFilter implements Predicate {
    public final int kind;
    public final boolean encoder;

    public CodecInfoFilter(boolean z, int kind) {
        this.kind = kind;
        this.encoder = z;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = this.encoder;
                Pattern pattern = CodecProvider.vendorCodecPattern;
                return ((MediaCodecInfo) obj).isEncoder() == z;
            default:
                return CodecProvider.isAcceptable(this.encoder, (MediaCodecInfo) obj);
        }
    }
}
