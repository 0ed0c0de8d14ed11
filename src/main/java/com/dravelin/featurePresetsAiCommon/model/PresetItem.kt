/*
 * Catalog preset as a FilterItem whose scene id equals its preset id and whose analytics name
 * joins the group and preset analytics names.
 */
package com.dravelin.featurePresetsAiCommon.model

import com.dravelin.featurePresetsAiCommon.AiFeature

data class PresetItem(
    val type: PresetType,
    override val id: String,
    override val group: String?,
    override val groupAnalyticsName: String,
    val presetName: String,
    val presetAnalytics: String,
    val imageThumbnailAssetFilename: String?,
    val imageThumbnailAwsUrl: String?,
    override val backendProperties: BackendProperties,
    val isNew: Boolean,
    val watermarks: List<Watermark>,
    val exportVideoType: String?,
    val requiresPrompt: Boolean,
    override val aiFeature: AiFeature,
    val excludedRegions: List<String>,
    val disablePrintOnExport: Boolean
) : FilterItem() {

    val presetId = id
    override val sceneId: String
        get() = presetId
    /**
     * For example, group "portrait" and preset "soft" give "portrait.soft".
     */
    override val analyticsName: String
        get() = "$groupAnalyticsName.$presetAnalytics"
    /**
     * Only PresetType.PRO counts as pro.
     */
    val isPro: Boolean
        get() = type == PresetType.PRO

}
