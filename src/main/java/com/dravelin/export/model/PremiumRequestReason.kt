package com.dravelin.export.model

/**
 * Why the export page asks for premium: removing the watermark or saving as PNG. It picks the
 * paywall the subscription screen shows.
 */
data class PremiumRequestReason(
    val isWatermarkRemoval: Boolean,
    val isPngSave: Boolean,
)
