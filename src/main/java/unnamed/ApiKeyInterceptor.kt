package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app, version and OS query parameters and the API key header to every request
 *
 * @property appId value of the `app` query parameter
 * @property versionCode value of the `cvc` query parameter
 * @property osName value of the `os` query parameter
 * @property apiKey value of the `x-api-key` header
 */
class ApiKeyInterceptor(val appId: String?,
						val versionCode: String?,
						val osName: String?,
						val apiKey: String) : Interceptor
{
	override fun intercept(chain: Interceptor.Chain): Response {
		val originalRequest = chain.request()

		val newUrl = originalRequest.url.newBuilder()
				.run {
					addQueryParameter("app", appId)
					addQueryParameter("cvc", versionCode)
					addQueryParameter("os", osName)
					build()
				}

		// The header is added to a copy of the request, and its URL is replaced by the one
		// carrying the three query parameters.
		val builder = originalRequest.newBuilder()
				.run {
					addHeader("x-api-key", apiKey)
					url(newUrl)
					build()
				}

		// Only the rebuilt request continues down the chain.
		return chain.proceed(builder)
	}
}
