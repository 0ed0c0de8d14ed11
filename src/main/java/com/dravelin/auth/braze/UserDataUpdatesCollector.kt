/*
 * Turns each credentials value from an upstream flow into at most one Braze user-data update and
 * passes it to the downstream collector, looking up metadata through the provider's manager.
 */
package com.dravelin.auth.braze

import com.dravelin.auth.EmptyCredentials
import com.dravelin.auth.FortressCredentials
import com.dravelin.auth.UserCredentials
import com.dravelin.braze.BrazeUserDataUpdatesProvider
import kotlinx.coroutines.flow.FlowCollector

internal class UserDataUpdatesCollector(
    private val collector: FlowCollector<BrazeUserDataUpdatesProvider.UserDataUpdate>,
    private val provider: DefaultBrazeUserDataUpdatesProvider
) : FlowCollector<UserCredentials?> {
    override suspend fun emit(value: UserCredentials?) {
        val updateEvent = when (value) {
            is FortressCredentials -> {
                // Metadata is read on every emission; missing email or name fields become empty
                // strings in the update.
                val metadata = provider.manager.getUserMetaData(value.provider)
                if (metadata != null) {
                    BrazeUserDataUpdatesProvider.UserDataUpdate.UserDetailsUpdate(
                        value.userId, metadata.userEmail ?: "", metadata.userFirstName ?: "",
                        metadata.userLastName ?: ""
                    )
                } else {
                    // Without metadata, only the user id change is reported.
                    BrazeUserDataUpdatesProvider.UserDataUpdate.LtIdChange(value.userId)
                }
            }
            EmptyCredentials -> {
                BrazeUserDataUpdatesProvider.UserDataUpdate.LtIdChange(value.userId)
            }
            else -> {
                // Null and any other credentials type yield no update, so downstream sees nothing
                // for them.
                null
            }
        }

        if (updateEvent != null) {
            collector.emit(updateEvent)
        }
    }
}
