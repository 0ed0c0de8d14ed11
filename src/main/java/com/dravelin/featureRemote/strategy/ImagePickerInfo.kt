/*
 * Holds picker settings; face counts default to 0 through 1,000,000.
 */
package com.dravelin.featureRemote.strategy

data class ImagePickerInfo(
    val sourceFlowId: String? = null,
    val skipSubscriptionScreen: Boolean = false,
    val minFaceCount: Int = 0,
    val maxFaceCount: Int = 1_000_000
)
