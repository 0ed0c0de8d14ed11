/*
 * Lets each request proceed, then, if the response has a Date header that parses, passes that date
 * and the shared calculator to storage; the response is returned unchanged either way.
 */
package unnamed

import com.dravelin.auth.normalizedclock.ServerTimeDifferenceStorage
import com.dravelin.auth.normalizedclock.TimeDiffCalculatorImpl
import okhttp3.Interceptor
import okhttp3.Response

class ServerTimeDiffInterceptor(private val storage: ServerTimeDifferenceStorage) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val dateHeaderValue = response.headers.getDate("date")
        if (dateHeaderValue != null) {
            storage.storeServerTimeDifference(dateHeaderValue, TimeDiffCalculatorImpl)
        }
        return response
    }
}
