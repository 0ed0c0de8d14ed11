package com.dravelin.libUtil.log

import com.google.common.collect.EvictingQueue
import java.util.Locale
import timber.log.Timber

/**
 * This class is a [Timber.Tree] that holds a log of recent application messages and their priorities in memory
 */
class PhotoleapInMemoryTree : Timber.Tree() {


    /**
     * Holds at most 100 lines; adding another evicts the oldest, so memory use stays bounded.
     */
    val recentMessages = EvictingQueue.create<String>(100)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            val formatted = Companion.formatLine(priority, tag, message)
            // EvictingQueue is not thread-safe and log may be called from any thread, so adds are
            // serialized on this tree.
            synchronized(this) { recentMessages.add(formatted) }
        } catch (_: OutOfMemoryError) {
            // The message is dropped when memory runs out.
        }
    }

    companion object {
        private val timestampFormat = java.time.format.DateTimeFormatter
                .ofPattern("dd-MM HH:mm:ss", Locale.US)

        /**
         * Indexed by priority: Android's VERBOSE..ASSERT are 2..7, so slots 0 and 1 are empty
         * placeholders.
         */
        private val levelPrefixes = arrayOf("", "", "V/", "D/", "I/", "W/", "E/", "A/")

        private fun formatLine(priority: Int, tag: String?, message: String): String {
            val now = timestampFormat.format(java.time.ZonedDateTime
                .now(java.time.ZoneId.systemDefault()))
            // Each entry ends with a newline so the entries read as one log when joined.
            return String.format(Locale.US, "%s %s%s: %s\n", now,
                levelPrefixes[priority], tag ?: "", message)
        }
    }

}
