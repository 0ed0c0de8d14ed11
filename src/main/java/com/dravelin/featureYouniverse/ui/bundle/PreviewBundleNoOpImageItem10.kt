/*
 * Holds a lambda that accepts an ImageItem, ignores it, and does nothing.
 */
package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundleList.ImageItem

internal val PreviewBundleNoOpImageItem10 = { _: ImageItem -> }
