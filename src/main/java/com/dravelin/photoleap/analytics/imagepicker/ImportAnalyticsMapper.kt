package com.dravelin.photoleap.analytics.imagepicker

import javax.inject.Inject

/**
 * Handed to ImportAnalytics by the app's component; ImportAnalytics builds its events itself.
 */
class ImportAnalyticsMapper @Inject constructor()
