package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundleList.ImageItem

/**
 * Accepts an ImageItem, ignores it, and is passed as onImageClicked.
 */
internal val PreviewDndBundle4 = { _: ImageItem -> }
