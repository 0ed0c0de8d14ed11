/*
 * Function object that logs each Throwable it receives as a Timber error.
 */
package com.dravelin.featureMotionleap

import timber.log.Timber

private object RxJavaErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "RxJavaPlugins global handler")
    }
}
