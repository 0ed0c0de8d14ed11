package com.dravelin.featureAiTransform.props

import com.dravelin.libUtil.uuid.UUIDProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * General UseCaseState that represents state of the props screen in feature
 */
@Singleton
class AiTransformUseCaseState @Inject constructor(
        private val uuidProvider: UUIDProvider) {
    /**
     * The class is a singleton, so these values outlive any single screen and are shared by every
     * injector.
     */
    var selectedItem: PropItem? = null
    var filterText = ""

    // Random uuid
    var sessionId: String = uuidProvider.randomUUID().toString()
}
