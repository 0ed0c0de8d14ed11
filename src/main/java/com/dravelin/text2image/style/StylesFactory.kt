/*
 * Reads the styles config once, parses it with Gson, and finds a style by id across all
 * categories.
 */
package com.dravelin.text2image.style

import com.google.gson.Gson
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libRemoteConfig.AtlasStringProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import javax.inject.Inject

class StylesFactory @Inject constructor(
    private val configFetcher: ConfigFetcher,
    val baseUrlProvider: BaseUrlProvider,
    private val gson: Gson,
    val stringProvider: AtlasStringProvider,
) {

    /**
     * Parsed on first access and then cached, including a null result when readConfigValue returns
     * null.
     */
    val remoteStyles: StylesDto? by lazy {
        configFetcher.readConfigValue(ConfigFile.TextToImageStyles)?.let {
            gson.fromJson(it, StylesDto::class.java)
        }
    }

    fun findStyle(uuid: String): StyleDto? {
        val styles = remoteStyles?.categories ?: return null

        // The first match wins, so a duplicate id in a later category is never returned.
        return styles.flatMap { it.styles }.firstOrNull { it.id == uuid }
    }

    data class StylePrompts(
        val stylePrompt: String?,
        val negativePrompt: String?
    )
}
