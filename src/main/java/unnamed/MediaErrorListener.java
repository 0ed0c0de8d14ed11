/*
 * Logs media player errors under the ProjectsFragment tag, together with the error codes and the
 * stored index and source.
 */
package unnamed;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int index;
    public final String source;

    public MediaErrorListener(int index, String source) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int index = this.index;
        String source = this.source;
        Timber.tag("ProjectsFragment").e("Something went wrong. state is: " + what + ". extra is: " + extra + index + " " + source, new Object[0]);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
