/*
 * Drives a crop animation frame by frame: on each ValueAnimator tick the animated fraction goes
 * through three interpolators for the crop quad, zoom and centre offset. The constructor used sets
 * id, which picks the path: id 0 writes the three values into a CropAnimateUseCase's crop state
 * and requests a refresh, and id 1 passes them to a callback as (scale, offset, quad). Fields are
 * set once and never change, and each interpolator is dereferenced with !!, so a null one throws
 * on the first update.
 */
package unnamed

import android.animation.ValueAnimator
import com.dravelin.featureCrop.CropAnimateUseCase
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libState.interpolators.FloatInterpolator
import com.dravelin.libState.interpolators.PointInterpolator
import com.dravelin.libState.interpolators.QuadInterpolator

/** AnimatorUpdateListener implementation */
class CropAnimatorUpdateListener: ValueAnimator.AnimatorUpdateListener {
	/**
	 * Fixed by the constructor, 0 for the use-case form and 1 for the callback form;
	 * onAnimationUpdate branches on it.
	 */
	val id: Int
	val target: Any?
	val quadInterpolator: QuadInterpolator?
	val scaleInterpolator: FloatInterpolator?
	val offsetInterpolator: PointInterpolator?

	constructor(useCase: CropAnimateUseCase?, quadInterpolator: QuadInterpolator?, scaleInterpolator: FloatInterpolator?, offsetInterpolator: PointInterpolator?) {
		id = 0
		this.target = useCase
		this.quadInterpolator = quadInterpolator
		this.scaleInterpolator = scaleInterpolator
		this.offsetInterpolator = offsetInterpolator
	}

	/**
	 * Parameters come in the order scale, offset, quad rather than the other constructor's quad,
	 * scale, offset, matching the callback's argument order.
	 */
	constructor(callback: (Float, Point, Quad) -> Unit, scaleInterpolator: FloatInterpolator?, offsetInterpolator: PointInterpolator?, quadInterpolator: QuadInterpolator?) {
		id = 1
		this.target = callback
		this.scaleInterpolator = scaleInterpolator
		this.offsetInterpolator = offsetInterpolator
		this.quadInterpolator = quadInterpolator
	}

	@Suppress("Unchecked_cast")
	override fun onAnimationUpdate(animator: ValueAnimator) {
		when(id) {

			0 -> {
				val useCase = target as CropAnimateUseCase
				// All three interpolators are sampled at the same animatedFraction, so quad, zoom
				// and offset stay in step on every frame.
				useCase.cropState.baseQuad = quadInterpolator!!.quadAt(animator.animatedFraction)
				useCase.cropState.zoom = scaleInterpolator!!.interpolate(animator.animatedFraction)
				useCase.cropState.centreOffset = offsetInterpolator!!.pointAt(animator.animatedFraction)
				// The refresh comes last so the redraw sees the complete new state.
				useCase.projectState.requestRefresh()
			}

			else -> {
				target as (Float, Point, Quad) -> Unit
				target.invoke(scaleInterpolator!!.interpolate(animator.animatedFraction),
						offsetInterpolator!!.pointAt(animator.animatedFraction),
						quadInterpolator!!.quadAt(animator.animatedFraction))
			}
		}
	}
}
