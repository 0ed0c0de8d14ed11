package com.dravelin.auth.credentialsmanager

import com.dravelin.auth.UserCredentials

import java.util.Optional

import kotlinx.coroutines.flow.FlowCollector

// Wraps each emitted credentials value in an Optional before passing it on.
class CredentialsMapCollector(val collector: FlowCollector<Optional<UserCredentials>>) : FlowCollector<UserCredentials?> {
    /**
     * A null value becomes Optional.empty(), so downstream collectors never receive null.
     */
    override suspend fun emit(value: UserCredentials?) {
        collector.emit(Optional.ofNullable(value))
    }
}
