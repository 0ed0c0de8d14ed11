/*
 * Declares a file-private task whose invocation always throws NullPointerException.
 */
package com.dravelin.common.video_engine.reverse

private class VideoTranscodeTask : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
