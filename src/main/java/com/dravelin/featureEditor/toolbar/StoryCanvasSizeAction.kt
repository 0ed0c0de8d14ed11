/*
 * Implements (ImageItem) -> Unit by delegation; each call reads CanvasSizePreset.Story, then
 * throws NullPointerException.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class StoryCanvasSizeAction : (ImageItem) -> Unit by ({
    EditorToolbarFactory.CanvasSizePreset.Story
    throw NullPointerException()
})
