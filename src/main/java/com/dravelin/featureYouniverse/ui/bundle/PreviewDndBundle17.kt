/*
 * Empty lambda that the Dnd bundle preview passes as buyAvatarPackClicked.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewDndBundle17 = { }
