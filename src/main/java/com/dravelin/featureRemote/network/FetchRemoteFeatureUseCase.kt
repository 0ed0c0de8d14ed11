package com.dravelin.featureRemote.network

import com.dravelin.featureConsent.Consent
import com.dravelin.featureRemote.data.RemoteFeature
import com.dravelin.featureRemote.data.RemoteFeatureName
import com.dravelin.featureRemote.strategy.ImagePickerStrategyFactory
import com.dravelin.featureRemote.strategy.PresetStrategyFactory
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
        // There is no fallback here, so any failure from getTemplate reaches the caller.
        val template = templateProvider.getTemplate(name)
        // Consent is BIPA only when the template needs legal consent, otherwise NONE.
        return RemoteFeature(
            analyticsName = name.key,
            titleLocalizationKey = template.titleLocalizationKey,
            requestEndpoint = template.requestEndpoint,
            consentRequirement = if (template.needsLegalConsent)
                Consent.BIPA else Consent.NONE,
            hasIntro = template.sourceImageParameter.hasIntro,
            presets = template.parameters.map {
                // Each parameter picks its own strategy, which then builds the preset from that
                // parameter together with the shared source image parameter; presets keep the
                // order of template.parameters.
                presetStrategyFactory.create(it).create(
                    sourceParam = template.sourceImageParameter, paramToExtractFrom = it)
            },
            pickerStrategy = pickerStrategyFactory.create(template.sourceImageParameter)
        )
    }
}
