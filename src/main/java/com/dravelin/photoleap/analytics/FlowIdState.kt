package com.dravelin.photoleap.analytics

import com.dravelin.libUtil.uuid.UUIDProvider

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the IDs of the flows the user moves through, so that the sequence of user actions can be followed.
 */
@Singleton
class FlowIdState @Inject constructor(
    private val uuidProvider: UUIDProvider
) {
    companion object {
        /**
         * All four flow IDs start at this value until they are assigned.
         */
        val emptyId = UUID.fromString("00000000-0000-0000-0000-000000000000")
    }

    /**
     * These are plain fields with no locking, and callers assign them directly.
     */
    var currentFlowId: UUID = emptyId

    var previousFlowId: UUID = emptyId

    var originalFlowId: UUID = emptyId

    var transientFlowId: UUID = emptyId

    /**
     * The current flow's id, under the name the export and image-picker screens use.
     */
    var flowId: UUID
        get() = currentFlowId
        set(value) {
            currentFlowId = value
        }

    fun newFlowId(): UUID = generateId()

    /**
     * Generates a new [UUID].
     */
    fun generateId(): UUID =
        uuidProvider.provideUuid()
}
