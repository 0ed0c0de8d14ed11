/*
 * Provides a lambda with one ImageItem parameter that it never reads.
 */
package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundleList.ImageItem

internal val PreviewBundleNoOpImageItem5 = { _: ImageItem -> }
