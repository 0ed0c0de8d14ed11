/*
 * Adapts a nullable credentials flow into a flow of Braze user-data updates by wrapping each
 * downstream collector in a converting one.
 */
package com.dravelin.auth.braze

import com.dravelin.auth.UserCredentials
import com.dravelin.braze.BrazeUserDataUpdatesProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserDataUpdatesFlow(
    private val flow: Flow<UserCredentials?>,
    private val provider: DefaultBrazeUserDataUpdatesProvider
) : Flow<BrazeUserDataUpdatesProvider.UserDataUpdate> {
    override suspend fun collect(collector: FlowCollector<BrazeUserDataUpdatesProvider.UserDataUpdate>) {
        // Each collect call starts its own upstream collection.
        flow.collect(UserDataUpdatesCollector(collector, provider))
    }

}
