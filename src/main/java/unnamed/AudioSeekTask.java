/*
 * Runs, typically on another thread, the step that follows a seek request. When seeking is
 * requested, it reconfigures the reader's audio track at the given position, but only once the
 * reader knows a full PCM output format.
 */
package unnamed;

import android.media.MediaFormat;

import com.dravelin.common.video_engine.audio.AudioReader;

import java.util.Objects;

public final class AudioSeekTask implements Runnable {
    public final AudioReader reader;
    public final boolean shouldSeek;
    public final long seekPositionUs;

    public AudioSeekTask(AudioReader audioReader, boolean shouldSeek, long seekPositionUs) {
        this.reader = audioReader;
        this.shouldSeek = shouldSeek;
        this.seekPositionUs = seekPositionUs;
    }

    @Override
    public final void run() {
        boolean hasPcmFormat;
        AudioReader audioReader = this.reader;
        boolean seek = this.shouldSeek;
        long positionUs = this.seekPositionUs;
        // Throws at once on a null reader, even when no seek is requested.
        Objects.requireNonNull(audioReader);
        if (seek) {
            MediaFormat mediaFormat = audioReader.outputFormat;
            // A null format, or one missing any of the three keys, skips reconfiguration. For
            // example, a format with sample-rate and channel-count but no pcm-encoding leaves the
            // track as it was.
            if (mediaFormat == null || !mediaFormat.containsKey("sample-rate") || !audioReader.outputFormat.containsKey("channel-count") || !audioReader.outputFormat.containsKey("pcm-encoding")) {
                hasPcmFormat = false;
            } else {
                hasPcmFormat = true;
            }
            if (hasPcmFormat) {
                audioReader.configureAudioTrack(positionUs);
            }
        }
    }
}
