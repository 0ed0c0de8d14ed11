/*
 * Holds the user's prompt and their optional style and suggestion choices, and is parcelable so it
 * can go into a Bundle or Intent. toAnalytics copies every field, in declaration order, after the
 * given result into an input analytics event.
 */
package com.dravelin.text2image.ui.input

import android.os.Parcelable
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.textToImage.TextToImageAnalytics
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextToImageUserInput(
    val prompt: String,
    val styleId: String?,
    val styleTitle: String?,
    val suggestedTextSelected: String?,
) : Parcelable {
    fun toAnalytics(
        result: Analytics.Result
    ): TextToImageAnalytics.TextToImageInputAnalytics = TextToImageAnalytics.TextToImageInputAnalytics(
        result,
        prompt,
        styleId,
        styleTitle,
        suggestedTextSelected
    )
}
