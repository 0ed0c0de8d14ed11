/*
 * Runs one upload attempt for a transport context through an Uploader. It first runs an event
 * store task under the synchronization guard, then checks the device's active network. When
 * disconnected, it runs an UploaderTask under the guard; when connected, it calls the uploader
 * directly with the same attempt number. A SynchronizationException hands the context on with the
 * attempt number raised by one, and onComplete runs in every case.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploadRunnable implements Runnable {
    public final TransportContext transportContext;
    public final int attemptNumber;
    public final Runnable onComplete;
    public final Uploader uploader;

    public UploadRunnable(Uploader uploader, TransportContext transportContext, int attemptNumber, Runnable onComplete) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        Uploader uploader = this.uploader;
        TransportContext transportContext = this.transportContext;
        int attemptNumber = this.attemptNumber;
        Runnable onComplete = this.onComplete;
        Objects.requireNonNull(uploader);
        try {
            SynchronizationGuard guard = uploader.f;
            EventStore eventStore = uploader.c;
            Objects.requireNonNull(eventStore);
            guard.c(new EventStoreTask(eventStore, 12));
            boolean connected = true;
            // Reading the active network info needs the ACCESS_NETWORK_STATE permission.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
            // Network info that is null, as when there is no active network, counts as
            // disconnected, and so does info that exists but is not connected.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                connected = false;
            }
            if (!connected) {
                uploader.f.c(new UploaderTask(uploader, transportContext, attemptNumber, 1));
            } else {
                uploader.a(transportContext, attemptNumber);
            }
        } catch (SynchronizationException unused) {
            // Only SynchronizationException is caught here; attempt 3, for example, is passed on
            // as 4. Any other exception propagates out of run.
            uploader.d.a(transportContext, attemptNumber + 1);
        } finally {
            // Placed in finally so the completion callback runs after success, after the handled
            // exception, and before any other exception leaves run.
            onComplete.run();
        }
    }
}
