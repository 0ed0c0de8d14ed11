/*
 * Implements (ImageItem) -> Unit through a delegated lambda that reads CanvasSizePreset.Postcard
 * and then throws NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class PostcardCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.Postcard
    throw NullPointerException()
})
