package com.dravelin.libAdjust

import android.content.Context
import com.dravelin.common.render.utils.AssetUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.opencv.core.Mat

/**
 * Each property decodes its asset on first access and then keeps returning the same Mat.
 */
@Singleton
class TonalCurvesProvider @Inject constructor(
    @ApplicationContext context: Context
) {

    /** Lazy OpenCV [Mat] representing the identity tonal curve. */
    val identityCurve by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE does no locking, and its behavior is undefined if the value is
        // first read from several threads at once, so read these from one thread.
        AssetUtils.decodeAsset(context, "adjust/identity_curve.png")
    }

    /** Lazy OpenCV [Mat] representing the positive highlights tonal curve. */
    val positiveHighlightsCurve = lazy(LazyThreadSafetyMode.NONE) {
        AssetUtils.decodeAsset(context, "adjust/positive_highlights_curve.png")
    }

    /** Lazy OpenCV [Mat] representing the negative highlights tonal curve. */
    val negativeHighlightsCurve = lazy(LazyThreadSafetyMode.NONE) {
        AssetUtils.decodeAsset(context, "adjust/negative_highlights_curve.png")
    }

    /** Lazy OpenCV [Mat] representing the fade tonal curve. */
    val fadeCurve = lazy(LazyThreadSafetyMode.NONE) {
        AssetUtils.decodeAsset(context, "adjust/fade_curve.png")
    }

    /** Lazy OpenCV [Mat] representing the positive shadows tonal curve. */
    val positiveShadowsCurve = lazy(LazyThreadSafetyMode.NONE) {
        AssetUtils.decodeAsset(context, "adjust/positive_shadows_curve.png")
    }

    /** Lazy OpenCV [Mat] representing the negative shadows tonal curve. */
    val negativeShadowsCurve = lazy(LazyThreadSafetyMode.NONE) {
        AssetUtils.decodeAsset(context, "adjust/negative_shadows_curve.png")
    }

    /** Lazy OpenCV [Mat] representing the grain texture. */
    val grainMat = lazy(LazyThreadSafetyMode.NONE) {
        AssetUtils.decodeAsset(context, "adjust/grain.png")
    }
}
