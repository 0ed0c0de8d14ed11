/*
 * Takes the first two tables as audio then video, then throws NullPointerException.
 */
package com.dravelin.common.video_engine.reverse

class TablesPairHandler() :
    (List<BuffersTable>) -> Unit {
    override fun invoke(tables: List<BuffersTable>) {
        val (audioTable, videoTable) = tables
        throw NullPointerException()
    }
}
