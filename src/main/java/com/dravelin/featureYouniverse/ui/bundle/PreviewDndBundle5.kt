package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundleList.ImageItem

/**
 * Accepts an ImageItem, ignores it, and is passed as imagePreviewInfo.
 */
internal val PreviewDndBundle5 = { _: ImageItem -> }
