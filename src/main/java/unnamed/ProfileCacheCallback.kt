package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.ProfileInformationCache
import com.facebook.internal.Utility

/**
 * Caches profile info for the access token when received and passes it on to the callback.
 */
class ProfileCacheCallback(
    val callback: Utility.GraphMeRequestWithCacheCallback,
    val accessToken: String
) : GraphRequest.Callback {

    /**
     * Only a response without an error is cached under the access token, so failed lookups never
     * reach the cache.
     */
    override fun onCompleted(response: GraphResponse) {
        val error = response.c
        if (error != null) {
            callback.b(error.j)
        } else {
            // A successful response with no profile throws here rather than caching null.
            val profile = checkNotNull(response.d)
            ProfileInformationCache.b.put(accessToken, profile)
            callback.a(response.d)
        }
    }
}
