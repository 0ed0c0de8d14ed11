package com.dravelin.featureRemote.strategy

import com.dravelin.featureRemote.template.SourceImageParameter

import javax.inject.Inject

/**
 * An injectable factory that picks the image picker strategy for a source image parameter.
 */
class DefaultImagePickerStrategyFactory @Inject constructor(
    private val faceOnlyPickerStrategy: FaceOnlyPickerStrategy
) :
    ImagePickerStrategyFactory {
    override fun create(sourceImageParameter: SourceImageParameter): ImagePickerStrategy {
        // Face-requiring parameters share the one injected face strategy; every other call gets a
        // new AllImagesPickerStrategy.
        return if (sourceImageParameter.requiresFace) faceOnlyPickerStrategy else AllImagesPickerStrategy()
    }
}
