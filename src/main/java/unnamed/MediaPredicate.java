/*
 * String-matching predicates over media and project data, with kind choosing the input type. Kind
 * 0 checks a MediaFormat's mime prefix, 1 whether a codec supports a type, 2 a case-insensitive
 * string match, and 3 and above a RemoteProjectDescriptor id. In every case the stored string is
 * the value compared against.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.google.gson.Gson;
import com.dravelin.common.video_engine.utils.CodecProvider;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class MediaPredicate implements Predicate {
    public final int kind;
    public final String expected;

    public MediaPredicate(String str, int kind) {
        this.kind = kind;
        this.expected = str;
    }

    @Override
    public final boolean test(Object obj) {
        String string;
        String str = this.expected;
        switch (this.kind) {
            case 0:
                string = ((MediaFormat) obj).getString("mime");
                // Only the mime is lowercased, so the expected prefix must already be lowercase.
                // For example, video/AVC matches video/ but never VIDEO/.
                return string != null && string.toLowerCase(Locale.ENGLISH).startsWith(str);
            case 1:
                MediaCodecInfo info = (MediaCodecInfo) obj;
                Pattern codecPattern = CodecProvider.vendorCodecPattern;
                // Reuses kind 2 for each supported type, so video/AVC in the list matches an
                // expected video/avc.
                return Arrays.stream(info.getSupportedTypes()).anyMatch(new MediaPredicate(str, 2));
            case 2:
                string = (String) obj;
                Pattern pattern = CodecProvider.vendorCodecPattern;
                return string.equalsIgnoreCase(str);
            case 3:
                RemoteProjectDescriptor descriptor = (RemoteProjectDescriptor) obj;
                Gson gson = RemoteProjectsManager.gson;
                // Kind 3 calls equals on the expected string and kinds 4 and above call it on the
                // descriptor id. A null id gives false here but throws in the other branch.
                return str.equals(descriptor.getId());
            default:
                RemoteProjectDescriptor descriptor2 = (RemoteProjectDescriptor) obj;
                Gson gson2 = RemoteProjectsManager.gson;
                return descriptor2.getId().equals(str);
        }
    }
}
