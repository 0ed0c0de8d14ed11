package com.dravelin.common.render

/** Notified when a resource is disposed; [DEFAULT] does nothing. */
fun interface DisposeChecker {
    fun markDisposed()

    companion object {
        @JvmField
        val DEFAULT = DisposeChecker {}
    }
}
