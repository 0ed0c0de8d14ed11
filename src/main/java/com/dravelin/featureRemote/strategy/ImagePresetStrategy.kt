/*
 * Serves as the preset strategy for image-kind parameters. DefaultPresetStrategyFactory chooses it
 * when a parameter's kind is Kind.Image.
 */
package com.dravelin.featureRemote.strategy

import com.dravelin.featureRemote.data.PresetGroup
import com.dravelin.featureRemote.template.Kind
import com.dravelin.featureRemote.template.Parameter
import com.dravelin.featureRemote.template.SourceImageParameter
import com.dravelin.libAiNetwork.util.BaseUrlProvider

import javax.inject.Inject

class ImagePresetStrategy @Inject constructor(private val baseUrlProvider: BaseUrlProvider) :
    PresetStrategy {
    override fun createPresetGroup(
        imageParameter: SourceImageParameter,
        parameter: Parameter
    ): PresetGroup {

        // The cast throws ClassCastException if the kind is not Kind.Image.
        parameter.kind as Kind.Image
        throw NullPointerException()
    }
}
