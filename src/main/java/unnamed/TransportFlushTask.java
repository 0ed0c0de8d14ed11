/*
 * Runs a static TransportManager method on the stored manager as a Runnable, calling b in mode 0
 * and d for any other mode. As a Runnable, the call can be queued on an executor or handler.
 */
package unnamed;

import com.google.firebase.perf.transport.TransportManager;

public final class TransportFlushTask implements Runnable {
    public final int mode;
    public final TransportManager manager;

    public TransportFlushTask(TransportManager transportManager, int mode) {
        this.mode = mode;
        this.manager = transportManager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TransportManager.b(this.manager);
                return;
            default:
                TransportManager.d(this.manager);
        }
    }
}
