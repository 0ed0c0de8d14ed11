/*
 * Turns a user prompt into a custom toolbar item built from a root custom preset and passes it to
 * AddToolbarItemUseCase, which writes it into the shared UI model. It also records the last prompt
 * and keeps a counter that numbers the item names for as long as this instance lives.
 */
package com.dravelin.featureRemote.usecase

import android.content.Context
import com.dravelin.featureRemote.data.RemoteFeaturePreset
import com.dravelin.featureRemote.data.ThumbnailType
import com.dravelin.featureRemote.data.ToolbarItem
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject

/**
 * Adds a new custom feature node from the user prompt
 */
class CustomPromptUseCase @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val addToolbarItem: AddToolbarItemUseCase
) {

    /**
     * Null until the first createCustomItem call, then set to each prompt just before its item is
     * added.
     */
    var lastPrompt: String? = null
        private set

    // Number of custom items created
    private var customCount = 0

    /**
     * Returns the item it just added, so the caller can refer to it by its random UUID id.
     */
    fun createCustomItem(
        prompt: String,
        rootPreset: RemoteFeaturePreset.RootCustomPreset,
    ): ToolbarItem {

        // Copies the root preset's fields, taking its encryptedParams as the params, and adds the
        // prompt.
        val customPreset = RemoteFeaturePreset.CustomPreset(
            name = rootPreset.name,
            encryptedParams = rootPreset.encryptedParams,
            inputKey = rootPreset.inputKey,
            customRequestKey = rootPreset.customRequestKey,
            inputType = rootPreset.inputType,
            prompt = prompt,
        )

        // Pre-increment names the first item "Custom 1", the next "Custom 2"; the counter never
        // goes down.
        val item = ToolbarItem(
            id = UUID.randomUUID().toString(),
            name = "Custom ${++customCount}",
            thumbnail = ThumbnailType.None,
            isNew = false,
            isPro = false,
            isTrending = false,
            preset = customPreset,
            isSelected = false,
            customPrompt = prompt
        )
        lastPrompt = prompt
        addToolbarItem.addItem(item)
        return item
    }

    companion object
}
