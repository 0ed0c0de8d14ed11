/*
 * A FirebaseRemoteConfig continuation that serves both chaining forms. As a success continuation
 * it receives the Void result and returns the next Task from static helper f. As a plain
 * continuation it passes the whole completed task to helper i.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements SuccessContinuation, Continuation {
    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(final FirebaseRemoteConfig firebaseRemoteConfig) {
        this.config = firebaseRemoteConfig;
    }

    @Override
    public final Task then(final Object o) {
        return FirebaseRemoteConfig.f(this.config, (Void) o);
    }

    @Override
    public final Object then(final Task task) {
        return FirebaseRemoteConfig.i(this.config, task);
    }
}
