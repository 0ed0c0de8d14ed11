/*
 * Singleton analytics helper built on BaseAnalytics that keeps the current feature name and a flow
 * id, which createFlow makes once at construction; both fields can be reassigned later.
 */
package com.dravelin.featureRemote.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteFeatureAnalytics @Inject constructor(analytics: Analytics, uuidProvider: UUIDProvider) :
    BaseAnalytics(analytics, uuidProvider) {
    var currentFeatureName: String? = null
    var flowId: FlowId = createFlow()

    companion object
}
