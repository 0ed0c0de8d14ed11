package com.dravelin.featureYouniverse.ui.bundle

import android.net.Uri

/**
 * Accepts a Uri, ignores it, and is passed as avatarClicked.
 */
internal val PreviewDndBundle7 = { _: Uri -> }
