/*
 * An image Source defined only by its file path, which equality compares.
 */
package com.dravelin.common.video_engine.sources

import com.dravelin.common.storage.FilePath

data class ImageSource(override val filePath: FilePath) : Source
