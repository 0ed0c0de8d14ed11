/*
 * Implements (ImageItem) -> Unit by delegation; each call reads CanvasSizePreset.Tv720, then
 * throws NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class Tv720CanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.Tv720
    throw NullPointerException()
})
