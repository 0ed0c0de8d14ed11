/*
 * Supplies a new random version 4 UUID on every call.
 */
package com.dravelin.libUtil.uuid

import java.util.UUID
import javax.inject.Inject

class UUIDProviderImpl @Inject constructor() : UUIDProvider {

    override fun provideUuid(): UUID {
        return UUID.randomUUID()
    }
}
