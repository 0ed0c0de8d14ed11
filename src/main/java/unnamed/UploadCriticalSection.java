/*
 * Runs one call on the uploader's c object against a TransportContext inside a
 * SynchronizationGuard critical section. Kind 0 calls W0 and every other kind calls t1. The
 * uploader and context are fixed at construction.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final TransportContext transportContext;
    public final Uploader uploader;

    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int i) {
        this.kind = i;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.kind) {
            case 0:
                // The call's result is handed back unchanged to whatever ran the critical section.
                return this.uploader.c.W0(this.transportContext);
            default:
                return this.uploader.c.t1(this.transportContext);
        }
    }
}
