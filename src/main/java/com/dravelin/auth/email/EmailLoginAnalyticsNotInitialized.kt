package com.dravelin.auth.email

/** Reported when the e-mail login screens read [AnalyticsContainer] before the app set its analytics. */
class EmailLoginAnalyticsNotInitialized : IllegalStateException("email login analytics were not set")
