/*
 * Carries four values for one of two callbacks, depending on which constructor built it. The
 * Uploader constructor fills it for execute(), which runs as a SynchronizationGuard critical
 * section. The String constructor fills it for handle(), a deferred handler that forwards
 * everything to CrashlyticsNativeComponentDeferredProxy.b together with the Provider it receives.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsSessionTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    /**
     * The three Object fields hold different types for each constructor and are cast back in each
     * callback. Calling the other constructor's callback throws ClassCastException.
     */
    public final Object owner;
    public final Object payload;
    public final Object context;
    public final long time;

    public CrashlyticsSessionTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long time) {
        this.owner = uploader;
        this.payload = iterable;
        this.context = transportContext;
        this.time = time;
    }

    public CrashlyticsSessionTask(String owner, String payload, long time, StaticSessionData staticSessionData) {
        this.owner = owner;
        this.payload = payload;
        this.time = time;
        this.context = staticSessionData;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Uploader uploader = (Uploader) this.owner;
        Iterable iterable = (Iterable) this.payload;
        TransportContext transportContext = (TransportContext) this.context;
        long time = this.time;
        uploader.c.Z0(iterable);
        // The second argument is uploader.g.getTime() plus the stored time offset: a reading of
        // 1000 with an offset of 500 gives 1500. This call runs after Z0 has received the
        // iterable.
        uploader.c.S(transportContext, uploader.g.getTime() + time);
        return null;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((String) this.owner, (String) this.payload, this.time, (StaticSessionData) this.context, provider);
    }
}
