/*
 * Runnable that binds a CPU gauge collector and a Timer so that a scheduler can later run one of
 * two static CpuGaugeCollector methods, b for variant 0 and a for any other variant.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class GaugeCollectionRunnable implements Runnable {
    // Selects which collection call this instance runs.
    public final int variant;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public GaugeCollectionRunnable(CpuGaugeCollector cpuGaugeCollector, Timer timer, int i) {
        this.variant = i;
        this.collector = cpuGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                CpuGaugeCollector.b(this.collector, this.timer);
                return;
            default:
                CpuGaugeCollector.a(this.collector, this.timer);
        }
    }
}
