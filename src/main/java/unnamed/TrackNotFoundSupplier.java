/*
 * Lazily builds the exception reported when a media file lacks the needed track, with the file's
 * path in the message.
 */
package unnamed;

import com.dravelin.common.storage.FilePath;

import java.util.function.Supplier;

public final class TrackNotFoundSupplier implements Supplier {
    public final int kind;
    public final FilePath path;

    public TrackNotFoundSupplier(FilePath filePath, int kind) {
        this.kind = kind;
        this.path = filePath;
    }

    // kind 0 reports a missing video track, any other kind a missing audio track
    @Override // java.util.function.Supplier
    public final Object get() {
        switch (kind) {
            case 0:
                // The exception is only created here and throwing it is left to the caller;
                // getPath is read when get runs, not when the supplier is built.
                return new RuntimeException("Failed for find a video track in " + path.getPath());
            default:
                return new RuntimeException("Failed for find a audio track in " + path.getPath());
        }
    }
}
