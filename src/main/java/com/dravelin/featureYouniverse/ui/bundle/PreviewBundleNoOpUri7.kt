/*
 * Holds a lambda that accepts a Uri and ignores it entirely.
 */
package com.dravelin.featureYouniverse.ui.bundle

import android.net.Uri

internal val PreviewBundleNoOpUri7 = { _: Uri -> }
