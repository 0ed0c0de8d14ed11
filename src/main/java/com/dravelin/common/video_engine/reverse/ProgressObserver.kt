/*
 * Receives a progress value and always throws NullPointerException when invoked.
 */
package com.dravelin.common.video_engine.reverse

class ProgressObserver : (Int) -> Unit {
    override fun invoke(progress: Int) {
        throw NullPointerException()
    }

}
