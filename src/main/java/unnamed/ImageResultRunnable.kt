/*
 * Delivers an image load result later: run wraps the stored request, error, cachedRedirect flag
 * and bitmap in a new ImageResponse and passes it to callback.a.
 */
package unnamed

import android.graphics.Bitmap

import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse

class ImageResultRunnable(
    @JvmField val request: ImageRequest,
    @JvmField val error: Exception?,
    @JvmField val cachedRedirect: Boolean,
    @JvmField val bitmap: Bitmap?,
    @JvmField val callback: ImageRequest.Callback
) : Runnable {

    override fun run() {
        callback.a(ImageResponse(request, error, cachedRedirect, bitmap))
    }
}
