/*
 * Implements (ImageItem) -> Unit through a delegated lambda that reads CanvasSizePreset.FbProfile
 * and then throws NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class FbProfileCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.FbProfile
    throw NullPointerException()
})
