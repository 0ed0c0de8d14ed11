/*
 * Holds the shared login flow id and mints new ids from the injected UUIDProvider.
 */
package com.dravelin.featureLogin.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginFlowIdState @Inject constructor(
    private val uuidProvider: UUIDProvider
) {

    /**
     * Stays EMPTY_ID until set from outside; newId does not change it.
     */
    var flowId: UUID = EMPTY_ID

    fun newId(): UUID {
        return uuidProvider.provideUuid()
    }

    companion object {
        val EMPTY_ID: UUID = UUID.fromString("00000000-0000-0000-0000-000000000000")
    }
}
