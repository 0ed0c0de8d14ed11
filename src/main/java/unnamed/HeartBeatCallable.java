/*
 * Wraps one of two static calls on a Firebase DefaultHeartBeatController as a Callable so it can
 * be submitted to an executor. Kind 0 selects one call and any other kind the other, and an
 * IOException or JSONException from either reaches whoever reads the result.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class HeartBeatCallable implements Callable {
    public final int kind;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.kind = i;
        this.controller = defaultHeartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (kind) {
            case 0:
                return DefaultHeartBeatController.b(this.controller);
            default:
                return DefaultHeartBeatController.a(this.controller);
        }
    }
}
