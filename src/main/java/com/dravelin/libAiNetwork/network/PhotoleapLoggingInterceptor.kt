package com.dravelin.libAiNetwork.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/** Logs the AI backend's requests and responses to the app log, at [level]. */
class PhotoleapLoggingInterceptor : Interceptor {
    private val logger = HttpLoggingInterceptor { message -> Timber.tag("AiNetwork").d(message) }

    var level: HttpLoggingInterceptor.Level
        get() = logger.level
        set(value) {
            logger.level = value
        }

    override fun intercept(chain: Interceptor.Chain): Response = logger.intercept(chain)
}
