/*
 * Holds custom-prompt state that callers share: a prompt map, a signal channel, and the last
 * prompt.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import android.app.Application
import android.util.ArrayMap
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.factory.TrendPromptFactory
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

class CustomPromptUseCase @Inject constructor(
    private val trendPromptFactory: TrendPromptFactory,
    context: Application,
    private val analytics: PresetsAiAnalytics,
){
    val promptMap = ArrayMap<String, String>()

    /**
     * With no capacity given, each send suspends until a receiver takes the Unit signal.
     */
    val promptChannel = Channel<Unit>()

    var lastPrompt: String? = null
    private val application = context
}
