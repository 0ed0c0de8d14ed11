/*
 * Starts playback once the platform MediaPlayer reports it is prepared and logs the path. The
 * music player's prepared flag keeps a later prepared callback from starting it again.
 */
package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.audio.MusicPlayer;

import java.util.Objects;

import timber.log.Timber;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayer player;
    public final String path;

    public MusicPreparedListener(MusicPlayer musicPlayer, String path) {
        this.player = musicPlayer;
        this.path = path;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MusicPlayer musicPlayer = this.player;
        String path = this.path;
        Objects.requireNonNull(musicPlayer);
        Timber.tag("MusicPlayer").i("Playing music of: [%s].", new Object[]{path});

        // After the first start the flag stays true, so later callbacks only log.
        if (!musicPlayer.prepared) {
            mediaPlayer.start();
            musicPlayer.prepared = true;
        }
    }
}
