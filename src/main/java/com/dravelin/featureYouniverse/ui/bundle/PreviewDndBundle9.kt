package com.dravelin.featureYouniverse.ui.bundle

/**
 * Empty lambda that the Dnd bundle preview passes as shareInfo.
 */
internal val PreviewDndBundle9 = { }
