/*
 * Applies a volume to an AudioReader when run, after logging it. The volume goes straight to the
 * AudioTrack if one exists, and is otherwise stored in the reader's volume field.
 */
package unnamed;

import android.media.AudioTrack;

import com.dravelin.common.video_engine.audio.AudioReader;

import java.util.Objects;

public final class AudioVolumeSetter implements Runnable {
    public final AudioReader reader;
    public final float volume;

    @Override
    public final void run() {
        AudioReader audioReader = this.reader;
        float volume = this.volume;
        Objects.requireNonNull(audioReader);
        audioReader.logDebug("setting volume to %f", Float.valueOf(volume));
        AudioTrack audioTrack = audioReader.audioTrack;
        // The reader's volume field is written only when there is no track; when a track exists,
        // the field keeps its old value.
        if (audioTrack != null) {
            audioTrack.setVolume(volume);
        } else {
            audioReader.volume = volume;
        }
    }

    public AudioVolumeSetter(AudioReader audioReader, float volume) {
        this.reader = audioReader;
        this.volume = volume;
    }
}
