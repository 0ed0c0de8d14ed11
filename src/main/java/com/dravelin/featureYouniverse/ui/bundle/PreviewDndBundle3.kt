/*
 * Empty lambda that the Dnd bundle preview passes as optOutAction.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewDndBundle3 = { }
