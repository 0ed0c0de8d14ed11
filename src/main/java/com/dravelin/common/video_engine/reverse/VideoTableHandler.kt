/*
 * Accepts a buffers table and always throws NullPointerException when invoked.
 */
package com.dravelin.common.video_engine.reverse

class VideoTableHandler() :
    (BuffersTable) -> Unit {
    override fun invoke(table: BuffersTable) {
        throw NullPointerException()
    }
}
