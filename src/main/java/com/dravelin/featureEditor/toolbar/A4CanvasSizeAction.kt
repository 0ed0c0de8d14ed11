/*
 * Implements (ImageItem) -> Unit by delegation; each call reads CanvasSizePreset.A4, then throws
 * NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class A4CanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.A4
    throw NullPointerException()
})
