/*
 * Dispatches an int id to one of three targets chosen by type, casting target to the class that
 * the branch needs.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat

import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.dravelin.common.video_engine.exporter.MediaEncoder

class IndexedDispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val id: Int,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (target as ResourcesCompat.FontCallback).d(id)
            }
            1 -> {
                (target as ContentCardAdapter).q(id)
            }
            else -> {
                // Any type besides 0 and 1 lands here, so target must then be a MediaEncoder; id
                // is used both as the index into tracks and as a direct argument.
                val encoder = target as MediaEncoder
                encoder.encodeTrack(encoder.tracks.get(id), id, false)
            }
        }
    }
}
