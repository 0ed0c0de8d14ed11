package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.Serializable

/**
 * An origin id with a reversed flag
 */
@Serializable
data class OriginId(val id: String, val isReversed: Boolean = false)
