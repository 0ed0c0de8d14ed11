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
    @ApplicationContext private val appContext: Context,
    private val addToolbarItem: AddToolbarItemUseCase
) {

    var lastPrompt: String? = null
        private set

    // Number of custom items created
    private var customCount = 0

    /**
     * Each call adds a new item, even for a repeated prompt, because ids are random UUIDs.
     */
    fun createCustomItem(
        prompt: String,
        rootPreset: RemoteFeaturePreset.RootCustomPreset,
    ): ToolbarItem {

        // Copies the root preset's fields, taking encryptedParams4 as the params, and adds the
        // prompt.
        val customPreset = RemoteFeaturePreset.CustomPreset(
            parentName = rootPreset.name,
            encryptedParams = rootPreset.encryptedParams4,
            inputKey = rootPreset.inputKey,
            requestKey = rootPreset.customRequestKey,
            inputType = rootPreset.inputType,
            prompt = prompt,
        )

        // The pre-increment numbers titles from one: the first call gives "Custom 1", the next
        // "Custom 2".
        val item = ToolbarItem(
            id = UUID.randomUUID().toString(),
            title = "Custom ${++customCount}",
            iconStatus = ThumbnailType.None,
            isNotebookItem = false,
            isNotebookMainItem = false,
            isSelected = false,
            preset = customPreset,
            previewGeneration = true,
            customName = prompt
        )
        // The item is already added to the toolbar when returned.
        addToolbarItem.addItem(item)
        return item
    }

    companion object
}
