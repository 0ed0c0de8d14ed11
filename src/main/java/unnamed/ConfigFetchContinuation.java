/*
 * Packs an owner, a payload and a long into one object that serves four callback interfaces, and
 * the interface method that is called decides what the fields hold. invoke forwards an analytics
 * event to a media3 listener for variant 0 and to an ExoPlayer 2 listener otherwise. execute
 * treats the fields as an uploader and a transport context. then hands a fetch handler, the
 * duration and a map on to ConfigFetchHandler.c. Only invoke reads the variant.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;

public final class ConfigFetchContinuation implements ListenerSet.Event, SynchronizationGuard.CriticalSection, com.google.android.exoplayer2.util.ListenerSet.Event, Continuation {
    public final int variant;
    public final Object owner;
    public final long duration;
    public final Object payload;

    /**
     * This is the form used as a Continuation; then ignores the variant, so the 3 stored here
     * matters only if invoke is called.
     */
    public ConfigFetchContinuation(ConfigFetchHandler handler, long duration, Map map) {
        this.variant = 3;
        this.owner = handler;
        this.duration = duration;
        this.payload = map;
    }

    public ConfigFetchContinuation(Object obj, Object obj2, long j, int i) {
        this.variant = i;
        this.owner = obj;
        this.payload = obj2;
        this.duration = j;
    }

    @Override // ListenerSet.Event of media3 and ExoPlayer 2
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((AnalyticsListener) obj).C((AnalyticsListener.EventTime) this.owner, this.payload);
                return;
            default:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).c((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.owner, this.payload);
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Uploader uploader = (Uploader) this.owner;
        TransportContext transportContext = (TransportContext) this.payload;
        long j = this.duration;
        // The second argument is an absolute time: the value of getTime on the uploader's g plus
        // the duration, so 1000 plus 30000 gives 31000.
        uploader.c.S(transportContext, uploader.g.getTime() + j);
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return ConfigFetchHandler.c((ConfigFetchHandler) this.owner, this.duration, (Map) this.payload, task);
    }
}
