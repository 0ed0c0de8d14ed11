/*
 * Implements (ImageItem) -> Unit through a delegated lambda that reads CanvasSizePreset.Twitter
 * and then throws NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class TwitterCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.Twitter
    throw NullPointerException()
})
