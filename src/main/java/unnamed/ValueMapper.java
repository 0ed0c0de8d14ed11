/*
 * Groups five Guava Function behaviours into one class, with one shared instance per variant.
 * Variants 0 and 1 return the given media3 or ExoPlayer2 mp4 Track unchanged, and 2 passes a
 * Collection to ImmutableMultiset.i. Variant 3 may quote and escape a string, and the default
 * returns a GpuStructField's name. A wrong input type throws ClassCastException.
 */
package unnamed;

import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;
import com.dravelin.common.render.gpu.GpuStructField;

import java.util.Collection;

public final class ValueMapper implements Function {
    public static final ValueMapper mp4TrackMapper = new ValueMapper(0);
    public static final ValueMapper legacyTrackMapper = new ValueMapper(1);
    public static final ValueMapper multisetMapper = new ValueMapper(2);
    public static final ValueMapper quotingMapper = new ValueMapper(3);
    public static final ValueMapper gpuFieldMapper = new ValueMapper(4);
    public final int variant;

    public ValueMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(final Object obj) {
        Object result;
        switch (variant) {
            case 0:
                final Track track = (Track) obj;
                final int extractorValue = Mp4Extractor.y;
                result = track;
                break;
            case 1:
                final com.google.android.exoplayer2.extractor.mp4.Track track2 = (com.google.android.exoplayer2.extractor.mp4.Track) obj;
                final int legacyExtractorValue = com.google.android.exoplayer2.extractor.mp4.Mp4Extractor.n;
                result = track2;
                break;
            case 2:
                result = ImmutableMultiset.i((Collection) obj);
                break;
            case 3:
                String str = (String) obj;
                // The string is quoted when the MediaType.g test fails or when it is empty.
                // Otherwise it is returned unchanged.
                if (!MediaType.g.n(str) || str.isEmpty()) {
                    // The builder starts with 16 chars of slack for the two quotes and some
                    // escapes before it has to grow.
                    final StringBuilder quoted = new StringBuilder(str.length() + 16);
                    quoted.append('\"');
                    for (int i = 0; i < str.length(); i++) {
                        char ch = str.charAt(i);
                        // Only CR, backslash and double quote get a backslash before them, so a"b\
                        // becomes "a\"b\\".
                        if (ch == '\r' || ch == '\\' || ch == '\"') {
                            quoted.append('\\');
                        }
                        quoted.append(ch);
                    }
                    quoted.append('\"');
                    str = quoted.toString();
                }

                result = str;
                break;
            default:
                result = ((GpuStructField) obj).name;
                break;
        }

        return result;
    }
}
