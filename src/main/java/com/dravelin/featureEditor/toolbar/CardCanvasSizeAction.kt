/*
 * Implements (ImageItem) -> Unit by delegation; each call reads CanvasSizePreset.Card, then throws
 * NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class CardCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.Card
    throw NullPointerException()
})
