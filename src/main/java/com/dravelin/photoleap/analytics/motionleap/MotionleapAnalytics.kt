/*
 * Holds the injected Analytics as one shared instance and adds no behavior of its own.
 */
package com.dravelin.photoleap.analytics.motionleap

import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MotionleapAnalytics @Inject constructor(
    val analytics: Analytics,
)
