package com.dravelin.pixaloop.ui.screen_orientation

/**
 * An activity whose screens can hold the orientation for a while (the music import locks it while
 * it is shown) and then give it back.
 */
interface LockScreenOrientationListener {
    fun lockScreenOrientation()

    /** Gives the orientation back after a short delay. */
    fun scheduleDelayedWork()
}
