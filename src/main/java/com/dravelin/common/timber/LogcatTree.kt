package com.dravelin.common.timber

import android.annotation.SuppressLint
import android.util.Log
import timber.log.Timber

/**
 * A Timber tree which prints log messages to the logcat.
 *
 * Messages are split into lines, and lines longer than [LOGCAT_LINE_SIZE] characters are split
 * into smaller messages.
 */
@SuppressLint("LogNotTimber")
class LogcatTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val tagSafe = tag ?: "Unknown"
        // Long lines are cut into chunks of at most 4000 characters. An empty line yields no
        // chunks, so blank lines are not printed.
        message.lineSequence().flatMap { it.chunked(LOGCAT_LINE_SIZE) }.forEach { lineMessage ->
            when (priority) {
                // Assert priority goes through Log.wtf instead of println.
                Log.ASSERT -> Log.wtf(tagSafe, lineMessage)
                else -> Log.println(priority, tagSafe, lineMessage)
            }
        }
    }

    companion object {
        private const val LOGCAT_LINE_SIZE = 4000
    }
}
