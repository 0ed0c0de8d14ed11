/*
 * Describes a remote template: its id, fallback title, request endpoint, source-image field,
 * parameters, legal-consent flag and export settings. Only the title fields, endpoint and consent
 * flag have defaults.
 */
package com.dravelin.featureRemote.template

data class Template @JvmOverloads constructor(
    val id: String,
    val titleLocalizationKey: String = "AIStickers",
    val defaultTitle: String = "AI Stickers",
    val requestEndpoint: String = "ai-stickers",
    val sourceImageParameter: SourceImageParameter,
    val parameters: List<Parameter>,
    val needsLegalConsent: Boolean = true,
    val exportSettings: ExportSettings
)
