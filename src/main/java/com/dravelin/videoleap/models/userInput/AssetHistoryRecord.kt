/*
 * Declares a serializable sealed base class for asset history records.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.Serializable

@Serializable
sealed class AssetHistoryRecord
