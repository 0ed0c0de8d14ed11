/*
 * Releases an AudioBarsProvider when run, and mode 0 also quits the current thread's looper.
 */
package unnamed;

import android.os.Looper;

import com.dravelin.pixaloop.audio.trim.AudioBarsProvider;

public final class AudioBarsTask implements Runnable {
    public final int mode;
    public final AudioBarsProvider provider;

    public AudioBarsTask(AudioBarsProvider provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                provider.release();
                // The release comes first. myLooper() returns null off a looper thread, so mode 0
                // must run on one.
                Looper.myLooper().quit();
                break;
            default:
                provider.release();
        }
    }
}
