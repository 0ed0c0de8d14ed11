/*
 * Implements (ImageItem) -> Unit through a delegated lambda that reads CanvasSizePreset.FbCover
 * and then throws NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class FbCoverCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.FbCover
    throw NullPointerException()
})
