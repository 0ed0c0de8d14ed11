package com.dravelin.featureYouniverse.ui.bundle

import android.net.Uri

/**
 * Accepts a Uri, ignores it, and is passed as avatarCtaClicked.
 */
internal val PreviewDndBundle8 = { _: Uri -> }
