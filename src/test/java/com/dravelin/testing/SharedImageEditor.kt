package com.dravelin.testing

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.export.ExportViewModel
import com.dravelin.export.model.SaveShareUiModel
import com.dravelin.featureBrushes.LocalBrushState
import com.dravelin.featureEditor.EditorViewModel
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libState.Feature
import com.dravelin.libState.Layer
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The editor as a user reaches it (as LaunchStartTest.sharedImageOpensTheEditor): the app started
 * after an earlier launch with a photo shared to it, once the photo is the selected layer and the
 * canvas has its size; its toolbar's items tapped by their labels.
 */
class SharedImageEditor(photo: Bitmap) {
    val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()
    /** The photo library (the media store's stand-in): the shared photo, and what the export saves. */
    val library = MediaStoreImages.install()
    /** The shared photo's media-store uri. */
    val image: Uri
    val activity: FragmentActivity
    val viewModel: EditorViewModel
    val project get() = viewModel.projectState
    val toolbar get() = viewModel.toolbarUseCase

    init {
        StartApp.launchedBefore(app)
        // Home's shimmer animates for ever: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        image = library.add("Camera", photo)
        activity = StartApp.launch(app, StartApp.intentOf(app, null, image.toString())) as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.editor, host.navController.currentDestination!!.id)
        viewModel = ViewModelProvider(host.destinationFragment())[EditorViewModel::class.java]
        until { project.selectedLayer != null && project.viewportSize.width > 1 && project.viewportSize.height > 1 }
        frames()
    }

    fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Lets frames come until [condition] holds. */
    fun until(condition: () -> Boolean) = waitUntil { frames(); condition() }

    /** Taps the toolbar item labelled [label]. */
    fun tap(@StringRes label: Int) {
        until { app.getString(label) in Screen.texts() }
        Screen.click(app.getString(label))
        frames()
    }

    /** The open tool's tiles (off-screen ones too: a tile's own click picks it). */
    fun tiles(): List<ImageItem> = toolbar.activeToolToolbarFlow.value!!.rows.filterIsInstance<ToolRow.Grouped>()
        .flatMap { it.groups }.flatMap { it.toolbarItems }.mapNotNull { (it as? GroupedImageItem)?.imageItem ?: it as? ImageItem }
    /** The open tool's items (off-screen ones too: an item's own click picks it). */
    fun items(): List<ToolbarItem> = toolbar.activeToolToolbarFlow.value!!.rows.filterIsInstance<ToolRow.Grouped>()
        .flatMap { it.groups }.flatMap { it.toolbarItems }.map { (it as? GroupedImageItem)?.imageItem ?: it }

    /** Picks the open tool's first item that matches [which], with the item's own click. */
    fun pick(which: (ToolbarItem) -> Boolean) {
        when (val item = items().first(which)) {
            is ImageItem -> item.onClick(item)
            is ToolItem -> item.onItemClick!!.invoke(item)
            else -> error("not a tile: $item")
        }
        frames()
    }

    /**
     * Turns the open tool's brush on with [tap] once the tool's opening is over (loading off, its brush
     * texture [local] copied, the brush reset off the canvas), as a user waits out its loading: a tap
     * before is ignored or switched off again. The brush is on once the tap reaches it (on a worker).
     */
    fun brushOn(local: LocalBrushState, tap: () -> Unit) {
        val app = app.generatedComponent() as SingletonCImpl
        until {
            !app.loadingUseCase.get().isLoading.value && local.brushId.isNotEmpty() &&
                app.activeFeature.get().currentFeature != Feature.BRUSH
        }
        tap()
        until { app.brushState.get().brushEnabledFlow.value }
    }

    /** Accepts the open tool once its action bar offers it; waits until the project is done with it. */
    fun accept() {
        until { toolbar.actionBarFlow.value?.acceptRejectVisible == true }
        Screen.clickLabelled("accept")
        until { project.currentReason == SnapshotReason.NONE }
    }

    /** A finger drawn across the canvas from ([x0], [y0]) to ([x1], [y1]), in the canvas view's pixels. */
    fun stroke(x0: Float, y0: Float, x1: Float, y1: Float) = stroke(x0 to y0, x1 to y1)

    /** A finger drawn across the canvas through [points] (x to y, in the canvas view's pixels), ten moves from each to the next. */
    fun stroke(vararg points: Pair<Float, Float>) {
        val canvas = activity.findViewById<View>(R.id.editor_render_view)
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, i: Int, x: Float, y: Float) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(start, start + 16L * i, action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, 0, points[0].first, points[0].second)
        for (leg in 1 until points.size) for (i in 1..10) {
            val (x0, y0) = points[leg - 1]
            val (x1, y1) = points[leg]
            touch(MotionEvent.ACTION_MOVE, leg * 10 - 10 + i, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10)
        }
        touch(MotionEvent.ACTION_UP, points.size * 10 - 9, points.last().first, points.last().second)
        frames()
    }

    /** The red, green, blue and alpha of [layer]'s texture at ([x], [y]). */
    fun rgba(layer: Layer, x: Int, y: Int): List<Int> {
        val app = app.generatedComponent() as SingletonCImpl
        return app.createRenderEngine().execute {
            runBlocking { app.textureManager.get().loadTexture(layer.textureUuid) }.texture.readMat()
        }.rgba(x, y)
    }

    /** The editor's view as it shows now: the Renderer's last frame, in the view's pixels (row 0 at the top). */
    fun frame(): org.opencv.core.Mat {
        val app = app.generatedComponent() as SingletonCImpl
        until { app.rendererState.get().texture != null }
        // GL's rows run from the bottom up.
        return app.createRenderEngine().execute { app.rendererState.get().texture!!.readMat() }.also { org.opencv.core.Core.flip(it, it, 0) }
    }

    /** What the editor's overlay (lying over the view, at its place and size) draws now. */
    fun overlay(): Bitmap {
        val view = activity.findViewById<View>(R.id.editor_overlay)
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }
    }

    /** Exports the picture as a user does (the action bar's Next): the photo that the export screen saves. */
    fun export(): Bitmap {
        val saved = library.photos.size
        tap(com.dravelin.libUiComponents.editorComponents.R.string.btn_next)
        // The gallery row comes before its bytes: saved means the row and the save dialog gone.
        until {
            library.photos.size > saved &&
                ViewModelProvider(screen())[ExportViewModel::class.java].saveShareUiState.value == SaveShareUiModel.None
        }
        return android.graphics.BitmapFactory.decodeFile(library.photos.last().second.path)
    }

    /** The fragment of the screen the app shows now (a tool's own screen, the picker). */
    fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).destinationFragment()

    /** The red, green, blue and alpha of [layer]'s texture at ([x], [y]), fractions of its width and height. */
    fun rgba(layer: Layer, x: Float, y: Float): List<Int> {
        val app = app.generatedComponent() as SingletonCImpl
        val pixels = app.createRenderEngine().execute {
            runBlocking { app.textureManager.get().loadTexture(layer.textureUuid) }.texture.readMat()
        }
        return pixels.rgba((x * pixels.cols()).toInt(), (y * pixels.rows()).toInt())
    }

    /** Closed as Android closes it: the editor's running compositions would outlive the test in this JVM. */
    fun close() = with(InstrumentationRegistry.getInstrumentation()) {
        callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnDestroy(activity)
    }
}
