/*
 * Eases a float between the two keyframes around a fraction, using a cubic Bezier whose control
 * points come from the keyframe tangents. The fraction s is treated as the curve's x, so the code
 * solves x(t) = s for t in [0, 1], choosing a linear, quadratic or Cardano solution by which
 * coefficients vanish. The curve's y at that t then scales the gap between the two keyframe
 * values.
 */
package com.dravelin.common.video_engine.animations.interpolators

import com.google.common.math.DoubleMath
import com.dravelin.common.video_engine.animations.CubicBezier
import com.dravelin.common.video_engine.animations.TimeNormalizer
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

class FloatInterpolator(
        timeNormalizer: TimeNormalizer,
        keyframes: List<KeyFrame<Float>>
) : Interpolator<Float>(timeNormalizer, keyframes) {

    override fun interpolate(fraction: Float): Float {
        val (left, right, bezierFraction) = findSurroundingKeyFrames(keyframes, fraction)

        val value: Double
        val s = bezierFraction.toDouble()

        // Cubic Bezier interpolation from (p0, p0) to (p3, p3), shaped by the keyframe tangents
        val p0 = 0f
        val p1 = left.outTangent
        val p2 = right.inTangent
        val p3 = 1f

        // Curve parameter at which the curve's x coordinate equals s, -1 when none lies in [0, 1]
        var t = 0.0
        // When s matches p0 within 1e-6, t stays 0; when it matches p3, t is 1, and no root
        // is searched.
        if (!DoubleMath.fuzzyEquals(s, p0.toDouble(), 1e-6)) {
            if (DoubleMath.fuzzyEquals(s, p3.toDouble(), 1e-6)) {
                t = 1.0
            } else {
                // x(t) - s written as cubic * t^3 + quadratic * t^2 + linear * t + constant
                val cubic = (3f * p1.x - 3f * p2.x + p3).toDouble()
                val quadratic = (3f * p2.x - 6f * p1.x).toDouble()
                val linear = (3f * p1.x).toDouble()
                val constant = p0 - s
                // Algebraically this happens when p1.x is 1/3 and p2.x is 2/3, giving linear 1 and
                // t equal to s.
                if (cubic == 0.0 && quadratic == 0.0) {
                    // With no cubic or quadratic term the equation is linear.
                    t = -constant / linear
                    if (t !in 0.0..1.0) {
                        t = -1.0
                    }
                } else if (cubic == 0.0) {
                    // Quadratic formula, trying the + root first; a negative discriminant makes
                    // both roots NaN, which fail the range test and leave t at -1.
                    val discriminant = linear * linear - 4.0 * quadratic * constant
                    t = (-linear + sqrt(discriminant)) / (quadratic * 2.0)
                    if (t !in 0.0..1.0) {
                        t = (-linear - sqrt(discriminant)) / (quadratic * 2.0)
                        if (t !in 0.0..1.0) {
                            t = -1.0
                        }
                    }
                } else if (constant != 0.0) {
                    // Cardano's method on the normalized cubic
                    val a = quadratic / cubic
                    val b = linear / cubic
                    val aSquared = a * a
                    // q and r are the usual Cardano terms, and the sign of r^2 + q^3 separates one
                    // real root from three.
                    val q = (b * 3.0 - aSquared) / 9.0
                    val r = ((b * 9.0 - aSquared * 2.0) * a + constant / cubic * -27.0) / 54.0
                    val discriminant = r * r + q * q * q
                    val shift = a / 3.0
                    // One real root, the sum of two cube roots shifted by a/3.
                    if (discriminant > 0.0) {
                        val root = sqrt(discriminant)
                        t = -shift + CubicBezier.cubeRoot(r + root) + CubicBezier.cubeRoot(r - root)
                        if (t !in 0.0..1.0) {
                            t = -1.0
                        }
                    } else if (discriminant != 0.0) {
                        // Three real roots from the trigonometric form, tried with angle offsets
                        // 0, 2π and 4π; the first in [0, 1] wins.
                        val negativeQ = -q
                        val theta = acos(r / sqrt(negativeQ * negativeQ * negativeQ))
                        val scale = sqrt(negativeQ) * 2.0
                        t = cos(theta / 3.0) * scale - shift
                        if (t !in 0.0..1.0) {
                            t = cos((2.0 * PI + theta) / 3.0) * scale - shift
                            if (t !in 0.0..1.0) {
                                t = cos((theta + 4.0 * PI) / 3.0) * scale - shift
                                if (t !in 0.0..1.0) {
                                    t = -1.0
                                }
                            }
                        }
                    } else {
                        // A zero discriminant gives a repeated root; 2∛r − a/3 is tried before −∛r
                        // − a/3.
                        val cubeRootR = CubicBezier.cubeRoot(r)
                        t = cubeRootR * 2.0 - shift
                        if (t !in 0.0..1.0) {
                            t = -(cubeRootR + shift)
                            if (t !in 0.0..1.0) {
                                t = -1.0
                            }
                        }
                    }
                }
            }
        }

        // y of the curve at t, e.g. t 0.5 with p1.y 0 and p2.y 1 gives 0.375 + 0.125 = 0.5.
        value = if (t == -1.0) {
            -1.0
        } else {
            val oneMinusT = 1.0 - t
            oneMinusT.pow(3.0) * p0 + oneMinusT.pow(2.0) * (t * 3.0) * p1.y +
                    t.pow(2.0) * 3.0 * oneMinusT * p2.y + t.pow(3.0) * p3
        }

        // Scales the keyframe gap by the eased value, e.g. 10 to 20 at 0.5 gives 15; tangent y
        // values outside [0, 1] can carry the result past either keyframe.
        return (right.value - left.value) * value.toFloat() + left.value
    }

}
