/*
 * Lambda that takes an ImageItem, ignores it and returns Unit.
 */
package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundleList.ImageItem

internal val PreviewSitcomBundle10 = { _: ImageItem -> }
