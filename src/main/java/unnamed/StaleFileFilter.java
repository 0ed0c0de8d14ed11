package unnamed;

import com.dravelin.pixaloop.util.Storage;

import java.io.File;
import java.io.FileFilter;

public final class StaleFileFilter implements FileFilter {
    public final long now;

    public StaleFileFilter(long now) {
        this.now = now;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        // Accepts files older than one day whose names start with one of the storage prefixes.
        if (this.now - file.lastModified() > 86400000L) {
            for (String prefix : Storage.reservedNames) {
                if (file.getName().startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }
}
