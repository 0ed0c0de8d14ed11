package com.dravelin.libUtil.uuid

import java.util.UUID

/** Gives the random ids of layers, textures, files and analytics flows. */
interface UUIDProvider {
    fun provideUuid(): UUID

    /** The name most callers use for [provideUuid]. */
    fun randomUUID(): UUID = provideUuid()
}
