package com.dravelin.common.billing.verification

import com.dravelin.common.billing.exceptions.ValidatricksServerDownException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that throws when response status >= 500 || 429, unless the no-retry header is "1".
 */
class ServerVerifyInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val response = chain.proceed(chain.request())
    if (response.code >= 500 || response.code == 429) {
      // A no-retry header of "1" suppresses the failure.
      val isDevModeView = response.header("x-dravelin-no-retry")
      val isDevMode = isDevModeView == "1"
        if (!isDevMode) {
          throw IOException(ValidatricksServerDownException("Failed. Response: $response", response.code))
        }
      }
    return response
  }
}
