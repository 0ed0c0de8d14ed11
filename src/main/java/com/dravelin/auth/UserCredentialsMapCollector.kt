package com.dravelin.auth

import java.util.Optional

import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes a delegate [FlowCollector] for upstream to emit to,
 * but unwraps each `java.util.Optional` into a nullable value.
 */
internal class UserCredentialsMapCollector<T>(private val collector: FlowCollector<T?>)
    : FlowCollector<Optional<T>> {
    override suspend fun emit(value: Optional<T>) {
        // An empty Optional is still emitted, as null, so downstream sees absence rather than a
        // skipped value.
        collector.emit(value.orElse(null))
    }
}
