/*
 * Implements Flow of UserCredentials whose collect throws NullPointerException without emitting
 * any value.
 */
package com.dravelin.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserCredentialsFlowMap: Flow<UserCredentials> {
    override suspend fun collect(collector: FlowCollector<UserCredentials>) {
        throw NullPointerException()
    }
}
