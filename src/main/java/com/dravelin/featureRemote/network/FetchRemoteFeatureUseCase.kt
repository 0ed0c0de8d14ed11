/*
 * Builds a RemoteFeature for a name by fetching that name's template from the provider and mapping
 * it field by field. Template flags decide the consent type and whether selfie info is needed,
 * each template parameter becomes a preset group, and the source image parameter drives the picker
 * strategy.
 */
package com.dravelin.featureRemote.network

import com.dravelin.featureConsent.Consent
import com.dravelin.featureRemote.data.RemoteFeature
import com.dravelin.featureRemote.data.RemoteFeatureName
import com.dravelin.featureRemote.strategy.ImagePickerStrategyFactory
import com.dravelin.featureRemote.strategy.PresetStrategyFactory
import com.dravelin.featureRemote.template.Template
import com.dravelin.featureRemote.template.TemplateProvider
import javax.inject.Inject

/**
 * The business use case for fetching an instance of [RemoteFeature] according to its unique name.
 */
class FetchRemoteFeatureUseCase @Inject constructor(
    private val templateProvider: TemplateProvider,
    private val pickerStrategyFactory: ImagePickerStrategyFactory,
    private val presetStrategyFactory: PresetStrategyFactory
) {

    /**
     * Fetch the remote feature through its template using its unique name.
     */
    suspend fun getRemoteFeature(name: RemoteFeatureName): RemoteFeature {
        // The cast throws right here if the provider returns anything other than a Template.
        val template = templateProvider.getTemplate(name) as Template
        // The name's key becomes the analytics name; a template needing legal consent maps to
        // BIPA, otherwise NONE.
        return RemoteFeature(
            analyticsName = name.key,
            title = template.defaultTitle,
            endpoint = template.requestEndpoint,
            legalConsent = if (template.needsLegalConsent)
                Consent.BIPA else Consent.NONE,
            needsSelfieInfo = template.sourceImageParameter.requiresFace,
            presetGroups = template.parameters.map {
                // Each parameter gets its own strategy from the factory, so three parameters yield
                // three preset groups in the same order.
                presetStrategyFactory.create(it).createPresetGroup(template.sourceImageParameter, it)
            },
            imagePickerStrategy = pickerStrategyFactory.create(template.sourceImageParameter)
        )
    }
}
