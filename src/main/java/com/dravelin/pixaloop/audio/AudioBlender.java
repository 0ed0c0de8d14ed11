package com.dravelin.pixaloop.audio;

/** Mixes a session's sounds into one 16-bit PCM stream (44,100 Hz, 2 channels) for export. */
public interface AudioBlender {
    /** Whether there is any sound to mix; without it the export has no audio track. */
    boolean hasAudio();

    /** The next {@code durationMicros} of the mix. */
    byte[] readAudio(int durationMicros);

    void close();
}
