/*
 * Empty lambda that the Dnd bundle preview passes to BundleCompose as findOutMoreClicked.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewDndBundle16 = { }
