/*
 * Defers a static call that receives a Firebase messaging ImageDownload and a
 * TaskCompletionSource. The fields are untyped, so a wrong type only fails when run casts them.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;

public final class ImageDownloadRunnable implements Runnable {
    public final Object first;
    public final Object second;

    public ImageDownloadRunnable(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageDownload.a((ImageDownload) this.first, (TaskCompletionSource) this.second);
    }
}
