package com.dravelin.common.utils.android.lifecycle

import androidx.lifecycle.Observer

/** Hands each event's value to [onEvent] the first time it is seen, and skips it afterwards. */
class SelfDisposableEventObserver<T>(private val onEvent: Observer<T>) :
    Observer<SelfDisposableEvent<T>?> {
    override fun onChanged(value: SelfDisposableEvent<T>?) {
        value?.consume()?.let { onEvent.onChanged(it) }
    }
}
