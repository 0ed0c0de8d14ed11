/*
 * Network-type listener that updates a DefaultBandwidthMeter while holding the meter's own lock. A
 * new type is stored only if it differs and either no type is stored yet (0) or the meter's flag e
 * is set. For types other than 0, 1 and 8 it also recomputes l through h(type), calls j with the
 * elapsed time, h and l, and restarts the sampling window.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.SlidingPercentile;

import com.google.common.collect.ImmutableList;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthNetworkListener(DefaultBandwidthMeter defaultBandwidthMeter) {
        this.bandwidthMeter = defaultBandwidthMeter;
    }

    @Override // androidx.media3.common.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int i) {
        DefaultBandwidthMeter defaultBandwidthMeter = this.bandwidthMeter;
        ImmutableList<Long> immutableList = DefaultBandwidthMeter.n;
        // Locking the meter makes these reads and writes atomic with respect to any other code
        // that synchronizes on the same meter.
        synchronized (defaultBandwidthMeter) {
            int i2 = defaultBandwidthMeter.i;
            if (i2 == 0 || defaultBandwidthMeter.e) {
                if (i2 != i) {
                    defaultBandwidthMeter.i = i;
                    // Types 0, 1 and 8 only record the new type; l, the counters and the
                    // percentile window keep their old values.
                    if (!(i == 1 || i == 0 || i == 8)) {
                        defaultBandwidthMeter.l = defaultBandwidthMeter.h(i);
                        long now = defaultBandwidthMeter.d.a();
                        // The elapsed time is cast to int and is 0 whenever f is not positive. For
                        // example, f = 2, g = 1000 and now = 1500 pass 500, while f = 0 passes 0
                        // however old g is.
                        defaultBandwidthMeter.j(defaultBandwidthMeter.f > 0 ? (int) (now - defaultBandwidthMeter.g) : 0, defaultBandwidthMeter.h, defaultBandwidthMeter.l);
                        defaultBandwidthMeter.g = now;
                        defaultBandwidthMeter.h = 0;
                        defaultBandwidthMeter.k = 0;
                        defaultBandwidthMeter.j = 0;
                        SlidingPercentile slidingPercentile = defaultBandwidthMeter.c;
                        // Clearing b_2 and resetting d, e and f empties the sliding percentile, so
                        // samples taken under the previous network type do not feed later results.
                        slidingPercentile.b_2.clear();
                        slidingPercentile.d = -1;
                        slidingPercentile.e = 0;
                        slidingPercentile.f = 0;
                    }
                }
            }
        }
    }
}
