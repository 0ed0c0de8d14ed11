/*
 * Reads a configuration file on whichever thread calls call(). Variant 0 parses it as an assets
 * descriptor and variant 1 as a remote projects descriptor, each with its manager's Gson instance.
 * Any other variant returns the File itself without reading it.
 */
package unnamed;

import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;
import com.dravelin.pixaloop.remote_resources.model.AssetsConfigurationDescriptor;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectsConfigurationDescriptor;
import com.dravelin.pixaloop.util.Storage;

import java.io.File;
import java.util.concurrent.Callable;

public final class ConfigLoaderCallable implements Callable {
    // Selects which configuration this instance loads.
    public final int variant;
    public final File file;

    public ConfigLoaderCallable(File file, int variant) {
        this.variant = variant;
        this.file = file;
    }

    @Override
    public Object call() {
        switch (this.variant) {
            case 0:
                return Storage.readJsonFromFile(this.file, RemoteAssetsManager.GSON, AssetsConfigurationDescriptor.class);
            case 1:
                return Storage.readJsonFromFile(this.file, RemoteProjectsManager.gson, RemoteProjectsConfigurationDescriptor.class);
            // This branch does no I/O; it only hands back the stored File.
            default:
                File file = this.file;
                return file;
        }
    }
}
