package unnamed

import com.dravelin.auth.normalizedclock.ServerTimeDifferenceStorage
import com.dravelin.auth.normalizedclock.TimeDiffCalculatorImpl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stores how far the device clock is from the server's, read from each response's Date header,
 * so the normalized clock shows the server's time. A response without a readable Date changes
 * nothing.
 */
class ServerTimeInterceptor(private val storage: ServerTimeDifferenceStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers.getDate("Date")?.let {
            storage.storeServerTimeDifference(it, TimeDiffCalculatorImpl)
        }
        return response
    }
}
