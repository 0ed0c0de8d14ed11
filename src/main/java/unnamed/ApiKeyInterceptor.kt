package unnamed

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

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
		// The cast allows only a RealInterceptorChain; any other chain throws ClassCastException.
		chain as RealInterceptorChain

		val originalRequest = chain.e

		val newUrl = originalRequest.a.f()
				.run {
					a("app", appId)
					a("cvc", versionCode)
					a("os", osName)
					b()
				}

		// The header is added to a copy of the request, and its URL is replaced by the one
		// carrying the three query parameters.
		val builder = Request.Builder(originalRequest)
				.run {
					a("x-api-key", apiKey)
					a = newUrl
					b()
				}

		// Only the rebuilt request continues down the chain.
		return chain.proceed(builder)
	}
}
