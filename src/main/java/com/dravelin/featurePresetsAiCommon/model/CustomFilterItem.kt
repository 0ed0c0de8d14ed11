/*
 * Models a user-defined filter as a FilterItem that carries a free-text query and an optional
 * preview bitmap. Copies with a new bitmap go through withImage. Its analytics names are fixed
 * strings and do not depend on the name or query.
 */
package com.dravelin.featurePresetsAiCommon.model

import android.graphics.Bitmap
import com.dravelin.featurePresetsAiCommon.AiFeature

data class CustomFilterItem(
    override val id: String,
    override val sceneId: String,
    override val group: String? = null,
    val name: String,
    val query: String?,
    val image: Bitmap? = null,
    override val backendProperties: BackendProperties,
    override val aiFeature: AiFeature,
    val fromTrending: Boolean? = null, // Is from trending list
    val excludedRegions: List<String> = emptyList()
) : FilterItem() {
    companion object {
        /**
         * Rebuilds the item field by field, replacing only the bitmap. It matches copy(image =
         * image), and Java can call it as a static method.
         */
        @JvmStatic
        fun withImage(item: CustomFilterItem, image: Bitmap?) = CustomFilterItem(
            item.id,
            item.sceneId,
            item.group,
            item.name,
            item.query,
            image,
            item.backendProperties,
            item.aiFeature,
            item.fromTrending,
            item.excludedRegions
        )
    }

    override val analyticsName: String
        get() = "custom"
    /**
     * For example, a feature whose analyticsName is "x" yields "x_custom".
     */
    override val groupAnalyticsName: String
        get() = "${aiFeature.analyticsName}_custom"
}
