/*
 * Holds one AI preset category with its items, selection and read state.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.model.PresetItem

data class AiGeneralCategory(
        val name: String,
        val isNew: Boolean,
        val localizedName: String,
        val analyticsName: String,
        val presetItems: List<PresetItem>,
        val createCustomItems: List<PresetItem>,
        val selectedItemId: String?,
        var unread: Boolean,
) {
    /**
     * Each key joins group and id with a dash, for example group "a" and id "5" give "a-5".
     */
    val itemKeys = presetItems.map { "${it.group}-${it.id}" } as ArrayList<String>
}
