// Stand-in for Glide's RequestBuilder (see Glide.kt): one load of an image as a Bitmap or a Drawable,
// done by Coil.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import kotlinx.coroutines.runBlocking

class RequestBuilder<T> internal constructor(private val context: Context, private val type: Class<T>) {
    private var model: Any? = null
    private var skipMemoryCache = false
    private var listener: RequestListener<T>? = null
    private var placeholder = 0

    fun load(model: Any?): RequestBuilder<T> = apply { this.model = model }

    fun placeholder(resourceId: Int): RequestBuilder<T> = apply { placeholder = resourceId }

    fun skipMemoryCache(skip: Boolean): RequestBuilder<T> = apply { skipMemoryCache = skip }

    fun listener(listener: RequestListener<T>?): RequestBuilder<T> = apply { this.listener = listener }

    /** Starts the load on a worker thread; get() waits for its result or throws its failure. */
    fun submit(): FutureTarget<T> {
        val task = object : FutureTask<T>(Callable { load() }), FutureTarget<T> {}
        worker.execute(task)
        return task
    }

    /** Loads into [view] as Coil does, telling the listener how it went. */
    fun into(view: ImageView): Target<T> {
        // Glide's into(ImageView) returns a ViewTarget for the view. Here the returned Target,
        // also handed to the listener, is an empty object.
        val target = object : Target<T> {}
        // The listener's Boolean answers are ignored, and Coil updates the view either way. In
        // Glide, a listener returning true keeps the target from getting the result.
        context.imageLoader.enqueue(
            request().target(view).listener(
                onSuccess = { _, result -> notifyReady(result.drawable, target, result.dataSource) },
                onError = { _, result -> listener?.onLoadFailed(GlideException(result.throwable), model, target, true) },
            ).build()
        )
        return target
    }

    private fun load(): T {
        val target = object : Target<T> {}
        return when (val result = runBlocking { context.imageLoader.execute(request().build()) }) {
            is SuccessResult -> notifyReady(result.drawable, target, result.dataSource)
            is ErrorResult -> {
                val e = GlideException(result.throwable)
                listener?.onLoadFailed(e, model, target, true)
                throw e
            }
        }
    }

    private fun notifyReady(drawable: Drawable, target: Target<T>, source: coil.decode.DataSource): T {
        val resource = type.cast(if (type == Bitmap::class.java) drawable.toBitmap() else drawable)!!
        listener?.onResourceReady(resource, model, target, DataSource.from(source), true)
        return resource
    }

    private fun request(): ImageRequest.Builder {
        val policy = if (skipMemoryCache) CachePolicy.DISABLED else CachePolicy.ENABLED
        return ImageRequest.Builder(context).data(model).allowHardware(false).memoryCachePolicy(policy)
            .apply { if (placeholder != 0) placeholder(placeholder) }
    }

    private companion object {
        val worker = Executors.newCachedThreadPool()
    }
}
