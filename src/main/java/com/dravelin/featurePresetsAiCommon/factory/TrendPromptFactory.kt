/*
 * Holds an injected ConfigFetcher and a lazily built Gson, with no methods of its own.
 */
package com.dravelin.featurePresetsAiCommon.factory

import com.google.gson.Gson
import com.dravelin.libRemoteConfig.ConfigFetcher
import javax.inject.Inject

class TrendPromptFactory @Inject constructor(private val configFetcher: ConfigFetcher) {
    private val gson: Gson by lazy { Gson() }
}
