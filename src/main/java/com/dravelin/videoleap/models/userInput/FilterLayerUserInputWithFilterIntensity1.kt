package com.dravelin.videoleap.models.userInput

/**
 * Copies the layer with its filter rebuilt from the filter's resolved intensity value.
 */
internal val withFilterIntensity: FilterLayerUserInput.() -> FilterLayerUserInput = {
    copy(filter = FilterUserInput.copyWithIntensity(filter, filter.intensity.resolved()))
}
