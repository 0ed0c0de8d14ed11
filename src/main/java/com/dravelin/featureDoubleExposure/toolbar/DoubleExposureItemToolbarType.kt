package com.dravelin.featureDoubleExposure.toolbar

import com.dravelin.featureDoubleExposure.DoubleExposureItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/**
 * Represents a specific double exposure in the toolbar
 */
data class DoubleExposureItemToolbarType(val doubleExposureItem: DoubleExposureItem) :
    ToolbarItemType()
