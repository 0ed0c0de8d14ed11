/*
 * Runnable that notifies the content card adapter about an inclusive range of positions.
 */
package unnamed

import com.braze.ui.contentcards.adapters.ContentCardAdapter

class ContentCardRangeUpdater(
    val lastPosition: Int,
    val firstPosition: Int,
    val adapter: ContentCardAdapter
) : Runnable {
    override fun run() {
        // The count is inclusive: first 3 and last 5 give a count of 3.
        adapter.t(firstPosition, lastPosition - firstPosition + 1)
    }
}
