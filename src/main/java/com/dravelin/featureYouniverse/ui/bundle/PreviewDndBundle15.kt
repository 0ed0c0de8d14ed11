/*
 * Empty lambda that the Dnd bundle preview passes to BundleCompose as sharePack.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewDndBundle15 = { }
