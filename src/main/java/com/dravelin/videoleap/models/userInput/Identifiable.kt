package com.dravelin.videoleap.models.userInput

/**
 * Every timeline input inherits this id contract and must never return null.
 */
interface Identifiable {

    /** The identifier of this object. */
    val id: String
}
