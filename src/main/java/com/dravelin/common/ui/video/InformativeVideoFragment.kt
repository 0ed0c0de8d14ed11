/*
 * Shows a looping, cropped video on a TextureView, with a placeholder image drawn from
 * `imageSource`. `onViewCreated` draws the placeholder and then registers `TextureListener`. When
 * the texture becomes available, the listener wraps it in a `Surface` and launches `createPlayer`
 * on a main-thread scope. `createPlayer` opens `videoSource` on the IO dispatcher and starts
 * asynchronous preparation. A failure calls `onError`, which drops the player and redraws the
 * placeholder; destroying the texture releases both the player and the surface. The scope is
 * created in `onCreate` and cancelled in `onDestroy`, so a pending `createPlayer` cannot outlive
 * the fragment.
 */
package com.dravelin.common.ui.video

import android.content.res.AssetFileDescriptor
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.VideoErrorListener

abstract class InformativeVideoFragment : Fragment() {
    internal lateinit var placeholder: AppCompatImageView
    internal lateinit var textureView: TextureView
    /**
     * Set only when the texture becomes available and cleared when it is destroyed; while it is
     * non-null, a second available callback is ignored.
     */
    private var surface: Surface? = null
    /**
     * Assigned only after every setup step has succeeded and `prepareAsync` has been called;
     * `releasePlayer` sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Used as a launch scope for coroutines. Cancelled during fragment cleanup to prevent
     * operation on views after they are no longer valid (causing crashes and leaks).
     */
    private lateinit var lifecycleScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mediaPlayer = null
        surface = null

        // Runs on Main, so after `withContext(Dispatchers.IO)` returns, `createPlayer` resumes on
        // the main thread to configure the player and store it.
        lifecycleScope = CoroutineScope(Dispatchers.Main)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancel lifecycle scope to prevent coroutines doing work after we done
        lifecycleScope.cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.informative_video_fragment, container,
                false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The placeholder must be assigned before `updatePlaceholder` runs, here and again from
        // `onError`.
        placeholder = requireView().findViewById(R.id.informative_video_placeholder_view)
        updatePlaceholder()

        textureView = view.findViewById(R.id.informative_video_surface_view)
        textureView.surfaceTextureListener = TextureListener()
    }

    /**
     * For video, only `Asset`, `FileSpec` and `RawResource` are accepted; `None` or
     * `DrawableResource` makes `createPlayer` throw `IllegalArgumentException`, which the texture
     * listener passes to `onError`.
     */
    abstract val videoSource: DataSource

    abstract val imageSource: DataSource

    private suspend fun createPlayer() {
        // Releasing any existing player first keeps at most one player held by the field.
        if (mediaPlayer != null) {
            logger.d(
                "MediaPlayer already exists. Probably leaking media player.")
            releasePlayer()
        }

        val mp = MediaPlayer()
        try {
            // Opening the source may touch disk, so it runs off the main thread; `requireContext`
            // throws here if the fragment has detached.
            withContext(Dispatchers.IO) {
                val context = requireContext()
                when (val dataSource = videoSource) {
                    is DataSource.Asset -> {
                        mp.setDataSource(dataSource.assetFd)
                    }
                    is DataSource.FileSpec -> {
                        mp.setDataSource(context, dataSource.file.toUri())
                    }
                    is DataSource.RawResource -> {
                        resources.openRawResourceFd(dataSource.id).use { fd ->
                            mp.setDataSource(fd)
                        }
                    }
                    else -> {
                        throw IllegalArgumentException("$dataSource not supported as video source")
                    }
                }
            }
        } catch (e: Throwable) {
            // The new player is not stored in `mediaPlayer` yet, so `releasePlayer` cannot reach
            // it; it is released here and the exception is rethrown to the caller.
            mp.release()
            throw e
        }

        mp.isLooping = true
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        mp.setOnPreparedListener(VideoPreparedListener(this))
        mp.setOnErrorListener(VideoErrorListener(this))
        mp.setSurface(surface)
        // Returns at once; completion or failure is reported later to the listeners set above.
        mp.prepareAsync()

        mediaPlayer = mp
    }

    private fun updatePlaceholder() {
        // Throws `IllegalStateException` if the fragment is not attached; the returned context is
        // unused.
        requireContext()

        when (val dataSource = imageSource) {
            is DataSource.None -> {
                placeholder.visibility = View.GONE
            }
            is DataSource.Asset -> {
                placeholder.visibility = View.VISIBLE
                // `use` closes the descriptor once decoding is done. `decodeStream` returns null
                // for unreadable data, which leaves the view with no image.
                dataSource.assetFd.use { imageFd ->
                    placeholder.setImageBitmap(
                        BitmapFactory.decodeStream(
                            imageFd.createInputStream()))
                }
            }
            is DataSource.RawResource -> {
                placeholder.visibility = View.VISIBLE
                resources.openRawResource(dataSource.id).use { inputStream ->
                    placeholder.setImageBitmap(
                        BitmapFactory.decodeStream(inputStream))
                }
            }
            is DataSource.FileSpec -> {
                placeholder.visibility = View.VISIBLE
                dataSource.file.inputStream().use { inputStream ->
                    placeholder.setImageBitmap(
                        BitmapFactory.decodeStream(inputStream))
                }
            }
            is DataSource.DrawableResource -> {
                placeholder.visibility = View.VISIBLE
                placeholder.setImageResource(dataSource.id)
            }
        }
    }

    /**
     * Clears the player first, so the placeholder is left visible in place of the video.
     */
    fun onError(msg: String) {
        logger.d("onError: $msg")

        releasePlayer()

        updatePlaceholder()
    }

    private fun releasePlayer() {
        // A reset followed by release frees the player, and clearing the field makes repeated
        // calls do nothing.
        mediaPlayer?.let { mp ->
            mp.reset()
            mp.release()
            mediaPlayer = null
        }
    }

    inner class TextureListener : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int,
            height: Int) {
            if (surface != null) {
                logger.d("videoSurface already exists - skipping.")
                return
            }
            surface = Surface(surfaceTexture)

            lifecycleScope.launch {
                try {
                    createPlayer()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    onError("Could not create player: $e")
                }
            }
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            // no op.
        }

        /**
         * The player is released before the `Surface` so it stops drawing into it. Returning true
         * tells the TextureView it may release the SurfaceTexture itself.
         */
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            surface?.let {
                releasePlayer()
                it.release()
                surface = null
            } ?: logger.w("videoSurface already gone - skipping")
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            // no op.
        }
    }

    /**
     * One sealed type serves both the video and the image source; only the placeholder handles all
     * five cases.
     */
    sealed class DataSource {
        object None : DataSource()
        data class Asset(val assetFd: AssetFileDescriptor) : DataSource()
        data class RawResource(@RawRes val id: Int) : DataSource()
        data class DrawableResource(@DrawableRes val id: Int) : DataSource()
        data class FileSpec(val file: File) : DataSource()
    }

    companion object {
        /**
         * Builds a tagged Timber tree on every access.
         */
        private val logger
            get() = Timber.tag("InformativeVideoFragment")
    }
}
