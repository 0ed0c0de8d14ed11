/*
 * Holds one toolbar entry's display data together with the preset that the entry triggers.
 */
package com.dravelin.featureRemote.data

data class ToolbarItem(
    val id: String,
    val name: String,
    val thumbnail: ThumbnailType<*>,
    val isNew: Boolean,
    val isPro: Boolean,
    val isTrending: Boolean,
    val preset: RemoteFeaturePreset,
    val isSelected: Boolean,
    val customPrompt: String?
) {
    /**
     * Shorter form for entries without badges or a prompt: isNew and isTrending become false and
     * customPrompt becomes null.
     */
    constructor(
        id: String,
        name: String,
        thumbnail: ThumbnailType<*>,
        isPro: Boolean,
        preset: RemoteFeaturePreset,
        isSelected: Boolean,
    ) : this(id, name, thumbnail, false, isPro, false, preset, isSelected, null)
}
