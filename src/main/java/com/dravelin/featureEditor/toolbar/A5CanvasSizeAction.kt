/*
 * Implements (ImageItem) -> Unit by delegation; each call reads CanvasSizePreset.A5, then throws
 * NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class A5CanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.A5
    throw NullPointerException()
})
