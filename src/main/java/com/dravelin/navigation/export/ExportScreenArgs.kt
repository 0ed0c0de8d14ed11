/*
 * Bundles the export screen's arguments into one parcelable value so they can be passed through
 * navigation.
 */
package com.dravelin.navigation.export

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The last two flags default to false, so callers may leave them out.
 */
@Parcelize
data class ExportScreenArgs(
    val key: String,
    val analyticsSource: String,
    val analyticsPresetName: String?,
    val continueToEditor: Boolean,
    val showSaveSection: Boolean,
    val mediaGeneratorList: List<SharableMediaInput>,
    val analyticsSourceFlowId: String?,
    val isExpanded: Boolean = false,
    val disablePrintOnExport: Boolean = false,
) : Parcelable
