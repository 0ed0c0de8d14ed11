/*
 * Feeds a ValueAnimator's animated fraction through four interpolators on every frame and passes
 * the four results to a callback. The public constructors set kind: 0 for float, point, rotation
 * and float values, and 1 for four floats. The callback and the third and fourth interpolators are
 * stored untyped and cast back in onAnimationUpdate, so each branch relies on kind matching the
 * constructor that set it.
 */
package unnamed

import android.animation.ValueAnimator
import com.dravelin.libMaths.Point
import com.dravelin.libState.interpolators.FloatInterpolator
import com.dravelin.libState.interpolators.PointInterpolator
import com.dravelin.libState.interpolators.RotationInterpolator

/**
 * Private so that kind can only be 0 or 1, each paired by a public constructor with matching
 * interpolator and callback types.
 */
class AnimatorCallbackListener private constructor(
    val callback : Function4<*, *, *, *, Unit>,
    val firstInterpolator: FloatInterpolator,
    val secondInterpolator: FloatInterpolator,
    val thirdInterpolator: Any,
    val fourthInterpolator: Any,
    val kind: Int) : ValueAnimator.AnimatorUpdateListener
{
    // Parameters follow the callback's argument order, so the last float interpolator is stored as
    // secondInterpolator and supplies the callback's fourth argument.
    constructor(
        callback : (Float, Point, Float, Float) -> Unit,
        firstInterpolator: FloatInterpolator,
        thirdInterpolator: PointInterpolator,
        fourthInterpolator: RotationInterpolator,
        secondInterpolator: FloatInterpolator) :
    this(
        callback, firstInterpolator, secondInterpolator, thirdInterpolator, fourthInterpolator, 0)

    constructor(
        callback : (Float, Float, Float, Float) -> Unit,
        firstInterpolator: FloatInterpolator,
        secondInterpolator: FloatInterpolator,
        thirdInterpolator: FloatInterpolator,
        fourthInterpolator: FloatInterpolator) :
    this(
        callback, firstInterpolator, secondInterpolator, thirdInterpolator, fourthInterpolator, 1)

    override fun onAnimationUpdate(animation : ValueAnimator)
    {
        when(kind)
        {
            0 -> {
                val scale = (firstInterpolator as FloatInterpolator)
                    .interpolate(animation.animatedFraction)
                val position = (thirdInterpolator as PointInterpolator)
                    .pointAt(animation.animatedFraction)
                // The angle moves linearly from startAngle by sweepAngle. For example, start 350,
                // sweep 20 and fraction 0.5 give 360 % 360 = 0 before normalizeAngle.
                val angle = (fourthInterpolator as RotationInterpolator)
                    .normalizeAngle((fourthInterpolator.sweepAngle * animation.animatedFraction +
                            fourthInterpolator.startAngle) % 360)
                val a = (secondInterpolator as FloatInterpolator)
                    .interpolate(animation.animatedFraction)
                @Suppress("UNCHECKED_CAST")
                (callback as (Float, Point, Float, Float) -> Unit)(scale, position, angle, a)
            }

            else -> {
                // Any kind but 0 lands here, and only the four-float constructor reaches it, with
                // kind 1.
                val r = (firstInterpolator as FloatInterpolator).interpolate(animation.animatedFraction)
                val g = (secondInterpolator as FloatInterpolator).interpolate(animation.animatedFraction)
                val b = (thirdInterpolator as FloatInterpolator).interpolate(animation.animatedFraction)
                val a = (fourthInterpolator as FloatInterpolator).interpolate(animation.animatedFraction)
                @Suppress("UNCHECKED_CAST")
                (callback as (Float, Float, Float, Float) -> Unit)(r, g, b, a)
            }
        }
    }
}
