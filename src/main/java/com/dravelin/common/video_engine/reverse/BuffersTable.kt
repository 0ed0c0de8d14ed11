/*
 * Holds the output format and an ordered list of entries giving each sample's time, byte offset,
 * size and flags.
 */
package com.dravelin.common.video_engine.reverse

import android.media.MediaFormat

class BuffersTable {
    val version = 0
    var outputFormat: MediaFormat = MediaFormat()
    val entries = arrayListOf<Entry>()

    fun addEntry(entry: Entry): Boolean {
        return entries.add(entry)
    }

    data class Entry(val time: Long, val offset: Long, val size: Int, val flags: Int)

}
