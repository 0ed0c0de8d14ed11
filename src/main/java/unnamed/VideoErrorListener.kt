package unnamed

import android.media.MediaPlayer
import com.dravelin.common.ui.video.InformativeVideoFragment

/** A playback error of an informative video drops the player and shows the still image instead. */
class VideoErrorListener(private val fragment: InformativeVideoFragment) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        fragment.onError("MediaPlayer error what=$what extra=$extra")
        return true
    }
}
