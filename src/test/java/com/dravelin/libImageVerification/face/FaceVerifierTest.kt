package com.dravelin.libImageVerification.face

import android.graphics.Bitmap
import com.dravelin.libFaceDetection.data.MLKitFaceDetectionRepository
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libImageVerification.base.ImageVerifier
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.google.mlkit.common.internal.MlKitInitProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceVerifierTest {

    /** 400 x 400 grey, with a skin-coloured disc of the given radius in the middle (none for 0). */
    private fun portrait(radius: Int): Bitmap {
        val pixels = IntArray(400 * 400) { i ->
            val dx = i % 400 - 200
            val dy = i / 400 - 200
            if (dx * dx + dy * dy < radius * radius) 0xffe0ac8c.toInt() else 0xff707070.toInt()
        }
        return Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun oneLargeEnoughFacePassesAndNoFaceIsAnError() {
        System.loadLibrary("opencv_java4")
        // On a device ML Kit's manifest provider starts it with the app; Robolectric creates no providers.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        val verifier = FaceVerifier(FaceDetectionUseCase(DefaultDispatchers.INSTANCE,
            MLKitFaceDetectionRepository(ResizerUseCase(DefaultResizer()))))
        val oneFace = FaceVerifier.Params(minFaceCount = 1, maxFaceCount = 1)
        runBlocking {
            assertEquals(ImageVerifier.VerificationResult.Pass.INSTANCE, verifier.verify(portrait(90), oneFace))
            // A face whose crop box is 128 pixels or less across is left out.
            assertEquals(ImageVerifier.VerificationResult.Error.INSTANCE, verifier.verify(portrait(30), oneFace))
            assertEquals(ImageVerifier.VerificationResult.Error.INSTANCE, verifier.verify(portrait(0), oneFace))
        }
    }
}

