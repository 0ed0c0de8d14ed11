/*
 * Defines a Flow of user-data changes: either full details with ltId, email and names, or only a
 * changed ltId.
 */
package com.dravelin.braze

import kotlinx.coroutines.flow.Flow

interface BrazeUserDataUpdatesProvider {

    sealed class UserDataUpdate {
        data class UserDetailsUpdate(
            val ltId: String,
            val email: String,
            val firstName: String,
            val lastName: String
        ) : UserDataUpdate()

        data class LtIdChange(val ltId: String) : UserDataUpdate()
    }

    /**
     * The nullable element type lets the flow emit null as well as the two update kinds.
     */
    val userDataUpdates: Flow<UserDataUpdate?>
}
