/*
 * A Runnable that, each time it runs, passes its FirebaseMessaging instance and
 * TaskCompletionSource to one of three static FirebaseMessaging helpers: type 0, type 1, or any
 * other value. Both references are fixed at construction and handed over unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTaskRunnable implements Runnable {
    public final int type;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    public FirebaseMessagingTaskRunnable(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int i) {
        this.type = i;
        this.messaging = firebaseMessaging;
        this.source = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FirebaseMessaging.e(this.messaging, this.source);
                return;
            case 1:
                FirebaseMessaging.j(this.messaging, this.source);
                return;
            default:
                FirebaseMessaging.i(this.messaging, this.source);
                return;
        }
    }
}
