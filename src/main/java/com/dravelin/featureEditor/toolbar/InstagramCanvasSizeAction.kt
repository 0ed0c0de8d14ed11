/*
 * Implements (ImageItem) -> Unit through a delegated lambda that reads CanvasSizePreset.Instagram
 * and then throws NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class InstagramCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.Instagram
    throw NullPointerException()
})
