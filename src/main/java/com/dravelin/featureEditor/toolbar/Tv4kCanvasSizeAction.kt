/*
 * Implements (ImageItem) -> Unit by delegation; each call reads CanvasSizePreset.Tv4k, then throws
 * NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class Tv4kCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.Tv4k
    throw NullPointerException()
})
