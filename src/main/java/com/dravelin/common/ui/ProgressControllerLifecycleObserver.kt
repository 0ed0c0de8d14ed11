/*
 * Declares an observer whose onDestroy method is bound through its annotation to the lifecycle's
 * ON_DESTROY event.
 */
package com.dravelin.common.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

@Suppress("unused")
class ProgressControllerLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
