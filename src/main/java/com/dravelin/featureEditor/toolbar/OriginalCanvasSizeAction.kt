/*
 * Implements (ImageItem) -> Unit through a delegated lambda that reads CanvasSizePreset.Original
 * and then throws NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class OriginalCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.Original
    throw NullPointerException()
})
