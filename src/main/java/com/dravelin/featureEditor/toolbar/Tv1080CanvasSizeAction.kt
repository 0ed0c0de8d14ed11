/*
 * Implements (ImageItem) -> Unit through a delegated lambda that reads CanvasSizePreset.Tv1080 and
 * then throws NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class Tv1080CanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.Tv1080
    throw NullPointerException()
})
