/*
 * A Flow of optional user credentials whose collect throws NullPointerException at once, so a
 * collector never receives a value.
 */
package com.dravelin.auth.credentialsmanager

import com.dravelin.auth.UserCredentials

import java.util.Optional

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CredentialsFlow : Flow<Optional<UserCredentials>> {
    override suspend fun collect(collector: FlowCollector<Optional<UserCredentials>>) {
        throw NullPointerException()
    }
}
