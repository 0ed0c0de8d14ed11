/*
 * Firebase Provider with eight shared instances, each returning one value from get(): four from
 * ExecutorsRegistrar static methods, a new single-thread scheduled executor, two from GaugeManager
 * and one from RemoteConfigComponent.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.concurrent.Executors;

public final class ServiceProvider implements Provider {
    public static final ServiceProvider FIRST_REGISTRAR_EXECUTOR = new ServiceProvider(0);
    public static final ServiceProvider SECOND_REGISTRAR_EXECUTOR = new ServiceProvider(1);
    public static final ServiceProvider THIRD_REGISTRAR_EXECUTOR = new ServiceProvider(2);
    public static final ServiceProvider FOURTH_REGISTRAR_EXECUTOR = new ServiceProvider(3);
    public static final ServiceProvider SINGLE_THREAD_SCHEDULED_EXECUTOR = new ServiceProvider(4);
    public static final ServiceProvider FIRST_GAUGE_DEPENDENCY = new ServiceProvider(5);
    public static final ServiceProvider SECOND_GAUGE_DEPENDENCY = new ServiceProvider(6);
    public static final ServiceProvider REMOTE_CONFIG_DEPENDENCY = new ServiceProvider(7);
    // Selects which value this instance provides.
    public final int variant;

    public ServiceProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return ExecutorsRegistrar.g();
            case 1:
                return ExecutorsRegistrar.d();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.b();
            case 4:
                // Creates a new executor on every get(), so each call returns a distinct scheduled
                // executor with its own thread.
                return Executors.newSingleThreadScheduledExecutor();
            case 5:
                return GaugeManager.a();
            case 6:
                return GaugeManager.b();
            // Variant 7, and any value outside 0 to 6, returns RemoteConfigComponent.a().
            default:
                return RemoteConfigComponent.a();
        }
    }
}
