/*
 * Disposes the first Disposable held in an array when the Action runs. The array is shared rather
 * than copied, so a value written to slot 0 after this action is built is the one that gets
 * disposed. All three variants dispose in the same way and differ only in which gallery
 * repository's COLLECTION_URI they read first.
 */
package unnamed;

import android.net.Uri;

import com.dravelin.pixaloop.imports.gallery.repository.AudioGalleryRepositoryImpl;
import com.dravelin.pixaloop.imports.gallery.repository.ImageGalleryRepositoryImpl;
import com.dravelin.pixaloop.imports.gallery.repository.VideoGalleryRepositoryImpl;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class DisposeAction implements Action {
    public final int variant;
    /**
     * Only index 0 is read. The array must have at least one element, or run throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Disposable[] disposables;

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                {
                    Disposable[] disposables = this.disposables;
                    Uri uri = AudioGalleryRepositoryImpl.COLLECTION_URI;
                    // An empty slot means there is nothing to dispose, so the call is skipped
                    // rather than throwing NullPointerException.
                    if (disposables[0] != null) {
                        disposables[0].dispose();
                    }
                    return;
                }
            case 1:
                {
                    Disposable[] disposables = this.disposables;
                    Uri uri = ImageGalleryRepositoryImpl.COLLECTION_URI;
                    if (disposables[0] != null) {
                        disposables[0].dispose();
                    }
                    return;
                }
            default:
                {
                    Disposable[] disposables = this.disposables;
                    Uri uri = VideoGalleryRepositoryImpl.COLLECTION_URI;
                    if (disposables[0] != null) {
                        disposables[0].dispose();
                    }
                    return;
                }
        }
    }

    public DisposeAction(Disposable[] disposableArr, int i) {
        this.variant = i;
        this.disposables = disposableArr;
    }
}
