/*
 * Empty lambda that the Dnd bundle preview passes as seeAllGeneratedBundles.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewDndBundle18 = { }
