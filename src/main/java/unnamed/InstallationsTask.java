/*
 * Runs one of two static FirebaseInstallations methods, c for variant 0 and d for any other,
 * passing the instance and the stored flag. Both fields are final, so each run repeats the same
 * call.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsTask implements Runnable {
    public final int variant;
    public final FirebaseInstallations installations;
    public final boolean flag;

    public InstallationsTask(FirebaseInstallations firebaseInstallations, boolean flag, int variant) {
        this.variant = variant;
        this.installations = firebaseInstallations;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                FirebaseInstallations.c(this.installations, this.flag);
                return;
            default:
                FirebaseInstallations.d(this.installations, this.flag);
                return;
        }
    }
}
