package com.dravelin.common.video_engine.utils

import java.util.function.Consumer

/**
 * A consumer for reports nobody acts on: it drops what it is given.
 */
class CarelessConsumer<T> : Consumer<T> {
    override fun accept(value: T) {
    }
}
