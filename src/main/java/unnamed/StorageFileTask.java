/*
 * Performs file work for reactive streams. As a Completable source it deletes a directory's direct
 * children and then the directory itself, signalling failure when any delete fails. As a Function,
 * its kind chooses between writing received bytes to the file and turning an error into an empty
 * fallback value after logging the file's path.
 */
package unnamed;

import com.dravelin.pixaloop.remote_resources.model.RemoteProjectsConfigurationDescriptor;
import com.dravelin.pixaloop.util.Storage;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import timber.log.Timber;

public final class StorageFileTask implements Function, CompletableOnSubscribe {
    public final int kind;
    public final File file;

    public StorageFileTask(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        File file = this.file;
        String error = null;
        // listFiles() returns null for a plain file or an unreadable directory, and then only the
        // file itself is deleted. Deletion is not recursive, so a child directory that still holds
        // files fails to delete.
        if (file.listFiles() != null) {
            File[] listFiles = file.listFiles();
            Objects.requireNonNull(listFiles);
            for (File child : listFiles) {
                if (!child.delete()) {
                    // A failure does not stop the loop. Each later failure overwrites the message,
                    // so only the last failed path is reported.
                    error = String.format("Failed deleting file: %s.", child);
                }
            }
        }
        if (!file.delete()) {
            error = String.format("Failed deleting file: %s.", file);
        }
        // Any failed delete routes the message to onError(...). onComplete() runs only when every delete
        // succeeded.
        if (error != null) {
            completableEmitter.onError(new Exception(error));
        } else {
            completableEmitter.onComplete();
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 logs under RemoteAssetsManager and returns an empty HashMap. Kind 1 writes the
        // byte array to the file. Every other kind logs under RemoteProjectsManager and returns a
        // new, default descriptor.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                File file = this.file;
                Throwable error = (Throwable) obj;
                Timber.tag("RemoteProjectsManager").w("Couldn't find%s.\n", file.getAbsolutePath());
                return new RemoteProjectsConfigurationDescriptor();
            }
            File file = this.file;
            byte[] bytes = (byte[]) obj;
            // The result of apply is whatever Storage.writeFileAsync returns.
            return Storage.writeFileAsync(file, bytes);
        }
        File file = this.file;
        Throwable error = (Throwable) obj;
        Timber.tag("RemoteAssetsManager").w("Couldn't find: %s.\n", file.getAbsolutePath());
        return new HashMap<>();
    }
}
