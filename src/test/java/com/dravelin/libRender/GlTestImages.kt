package com.dravelin.libRender

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libOpenCv.DefaultImgcodecs
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libOpenCv.DefaultMatFactory
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libRender.drawer.BufferProvider
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.mask.MaskProcessor
import com.dravelin.libRender.texture.DefaultTextureFactory
import java.lang.reflect.Proxy
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.DefaultShaderFactory
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.engine.DefaultRenderEngine
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libFeatureFlag.DefaultFeatureFlags
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalyticsV2
import com.dravelin.testing.NoAnalytics
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar

/**
 * For tests of the GL processors: the app's render engine (GL on Mesa), its parts built as the
 * Dagger component builds them, images made in the test and the pixels that come out.
 */
object GlTestImages {
    init {
        // PhotoleapApp's companion loads this before any OpenCV call.
        System.loadLibrary("opencv_java4")
    }

    val context: Context get() = ApplicationProvider.getApplicationContext()

    val renderEngine: PLRenderEngine = DefaultRenderEngine()

    fun drawer(): Drawer = DefaultDrawer(DefaultShaderFactory(context), BufferProvider())

    fun openCv() = OpenCv(DefaultOpenCvCore(), DefaultImgproc(), DefaultImgcodecs(), DefaultMatFactory(), DefaultOpenCvUtils())

    /** A width x height RGBA texture of one colour (0..255 per channel). */
    fun solid(width: Int, height: Int, r: Int, g: Int, b: Int, a: Int = 255): Texture =
        Texture(Texture.Type.RGBA8Unorm, Mat(height, width, CvType.CV_8UC4, Scalar(r.toDouble(), g.toDouble(), b.toDouble(), a.toDouble())))

    /** A width x height mask, white in rows 0 .. whiteRows - 1 and black below. */
    fun halfMask(width: Int, height: Int, whiteRows: Int): Texture {
        val mat = Mat(height, width, CvType.CV_8UC4, Scalar(0.0, 0.0, 0.0, 255.0))
        mat.rowRange(0, whiteRows).setTo(Scalar(255.0, 255.0, 255.0, 255.0))
        return Texture(Texture.Type.RGBA8Unorm, mat)
    }

    fun maskProcessor() = MaskProcessor(drawer(), DefaultFboFactory(DefaultTextureFactory()), DefaultTextureFactory())

    /** For processors whose tested path does not reach the texture manager. */
    val unusedTextureManager: TextureManager = Proxy.newProxyInstance(TextureManager::class.java.classLoader,
        arrayOf(TextureManager::class.java)) { _, method, _ -> error("not used here: ${method.name}") } as TextureManager

    /** The app's texture manager, built as the Dagger component builds it. */
    fun textureManager(): TextureManager {
        val app = context as Application
        val flags = DefaultFeatureFlags(FirebaseRemoteConfigAnalyticsV2(NoAnalytics, UUIDProviderImpl()), FirebaseRemoteConfigAnalytics(NoAnalytics))
        val paging = TextureMemoryPagingUseCase(DefaultDispatchers.INSTANCE, renderEngine, DefaultImgcodecs(),
            DefaultImgproc(), DefaultOpenCvCore(), DefaultTextureFactory(), app)
        return DefaultTextureManager(DefaultDispatchers.INSTANCE, UUIDProviderImpl(), renderEngine, paging, flags, app)
    }

    /** Runs [draw] on the render thread with a new texture of the given size bound as target, and returns its pixels. */
    fun render(width: Int, height: Int, draw: () -> Unit): Mat = renderEngine.execute {
        val target = Texture(width, height, Texture.Type.RGBA8Unorm)
        val fbo = Fbo(target)
        fbo.bind()
        draw()
        fbo.unbind()
        target.readMat().also {
            fbo.dispose()
            target.dispose()
        }
    }

    /** The RGBA values of one pixel of an 8-bit Mat. */
    fun Mat.rgba(x: Int, y: Int): List<Int> = get(y, x).map { it.toInt() }
}
