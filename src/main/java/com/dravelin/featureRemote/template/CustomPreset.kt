/*
 * Describes a custom preset whose two labels default to Custom, while the icon and starting
 * configuration are required.
 */
package com.dravelin.featureRemote.template

data class CustomPreset @JvmOverloads constructor(
    val labelLocalizationKey: String = "Custom",
    val defaultLabel: String = "Custom",
    val icon: Image,
    val defaultConfiguration: Map<String, String>
)
