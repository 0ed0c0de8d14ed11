package com.dravelin.common.utils.android.lifecycle

import androidx.lifecycle.Observer

/** Hands each event's value to [observer] once; events already consumed are skipped. */
class SelfDisposableEventObserver<T>(private val observer: Observer<T>) : Observer<SelfDisposableEvent<T>> {
    override fun onChanged(value: SelfDisposableEvent<T>) {
        value.consume()?.let { observer.onChanged(it) }
    }
}
