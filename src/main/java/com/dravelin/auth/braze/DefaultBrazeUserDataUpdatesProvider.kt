package com.dravelin.auth.braze

import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.braze.BrazeUserDataUpdatesProvider
import kotlinx.coroutines.flow.Flow

/**
 * Default implementation for [BrazeUserDataUpdatesProvider] based on [UserCredentialsManagerCoroutines].
 *
 * It uses the UserCredentialsManagerCoroutines for providing the user data changes updates.
 */
class DefaultBrazeUserDataUpdatesProvider(val manager: UserCredentialsManagerCoroutines) :
    BrazeUserDataUpdatesProvider {
    /**
     * Nothing is read here. Credentials are only mapped when the returned flow is collected, and
     * each collection collects the credentials flow again.
     */
    override val userDataUpdates: Flow<BrazeUserDataUpdatesProvider.UserDataUpdate>
        get() = UserDataUpdatesFlow(manager.observeCredentials(), this)
}
