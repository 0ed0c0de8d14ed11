/*
 * Runnable that delivers a ConfigUpdate to a coroutine ProducerScope through one of two helper
 * classes with the same simple name. Kind 0 calls the one in the remoteconfig package; any other
 * kind calls the one in remoteconfig.ktx.
 */
package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;

import kotlinx.coroutines.channels.ProducerScope;

public final class ConfigUpdateRunnable implements Runnable {
    // 0 uses the remoteconfig registration, anything else the ktx one.
    public final int kind;
    public final ProducerScope scope;
    public final ConfigUpdate update;

    public ConfigUpdateRunnable(ProducerScope producerScope, ConfigUpdate configUpdate, int i) {
        this.kind = i;
        this.scope = producerScope;
        this.update = configUpdate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind != 0) {
            // This name is fully qualified because the remoteconfig class with the same simple
            // name is imported.
            com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1.a(this.scope, this.update);
        } else {
            RemoteConfigKt$configUpdates$1$registration$1.a(this.scope, this.update);
        }
    }
}
