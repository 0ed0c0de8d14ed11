package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundleList.ImageItem

/**
 * Accepts an ImageItem, ignores it, and is passed as avatarImageItemClicked.
 */
internal val PreviewDndBundle6 = { _: ImageItem -> }
