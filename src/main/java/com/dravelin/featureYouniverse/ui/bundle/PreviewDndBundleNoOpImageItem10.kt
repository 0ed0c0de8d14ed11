/*
 * Holds a lambda that accepts an ImageItem and ignores it, doing nothing.
 */
package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundleList.ImageItem

internal val PreviewDndBundleNoOpImageItem10 = { _: ImageItem -> }
