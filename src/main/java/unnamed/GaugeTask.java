/*
 * Packages a Firebase Performance gauge call as a Runnable. It captures a trace name and process
 * state and, when run, passes them with the GaugeManager to one of two static GaugeManager methods
 * chosen by kind.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeTask implements Runnable {
    public final int kind;
    public final GaugeManager gaugeManager;
    public final String traceName;
    public final ApplicationProcessState processState;

    public GaugeTask(GaugeManager gaugeManager, String str, ApplicationProcessState applicationProcessState, int kind) {
        this.kind = kind;
        this.gaugeManager = gaugeManager;
        this.traceName = str;
        this.processState = applicationProcessState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.traceName, this.processState);
                return;
            default:
                GaugeManager.c(this.gaugeManager, this.traceName, this.processState);
                return;
        }
    }
}
