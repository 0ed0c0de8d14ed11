/*
 * Defines a lambda taking a Uri that discards its argument and does nothing.
 */
package com.dravelin.featureYouniverse.ui.bundle

import android.net.Uri

internal val PreviewBundleNoOpUri8 = { _: Uri -> }
