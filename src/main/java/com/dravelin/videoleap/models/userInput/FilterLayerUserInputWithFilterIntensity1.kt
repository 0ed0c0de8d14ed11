package com.dravelin.videoleap.models.userInput

/**
 * Copies the layer with its filter's intensity reset; the filter's other settings are kept.
 */
internal val withFilterIntensity: FilterLayerUserInput.() -> FilterLayerUserInput = {
    copy(filter = filter.copy(intensity = filter.intensity.reset()))
}
