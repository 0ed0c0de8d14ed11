/*
 * Runs one of two decoder jobs for a VideoReader on a looper thread, then opens a
 * ConditionVariable so that a thread blocked on it can continue.
 */
package unnamed;

import android.os.ConditionVariable;
import android.os.Looper;

import com.dravelin.pixaloop.video.VideoReader;

public final class VideoReaderTask implements Runnable {
    public final int kind;
    public final VideoReader videoReader;
    public final ConditionVariable condition;

    public VideoReaderTask(VideoReader videoReader, ConditionVariable condition, int kind) {
        this.kind = kind;
        this.videoReader = videoReader;
        this.condition = condition;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            VideoReader videoReader = this.videoReader;
            ConditionVariable condition = this.condition;
            // Shutdown releases the surface, then stops and releases the decoder, clears the
            // field, and tells this thread's looper to quit. On a thread without a looper,
            // myLooper returns null and the quit call throws.
            videoReader.surface.release();
            videoReader.decoder.stop();
            videoReader.decoder.release();
            videoReader.decoder = null;
            Looper.myLooper().quit();
            // The condition is opened last, so the waiting thread resumes only after teardown is
            // complete.
            condition.open();
        } else {
            VideoReader videoReader = this.videoReader;
            ConditionVariable condition = this.condition;
            // The end-of-stream flag is cleared before the decoder is started again.
            videoReader.endOfStream = false;
            videoReader.decoder.start();
            condition.open();
        }
    }
}
