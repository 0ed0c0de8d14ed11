/*
 * Implements (ImageItem) -> Unit by delegation; each call reads CanvasSizePreset.WebS, then throws
 * NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class WebSCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.WebS
    throw NullPointerException()
})
