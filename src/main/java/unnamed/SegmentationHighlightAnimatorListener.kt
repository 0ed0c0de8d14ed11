/*
 * Animator update listener that copies each frame's value into the use case's highlight intensity
 * and asks the project state to refresh.
 */
package unnamed

import android.animation.ValueAnimator
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightUseCase

class SegmentationHighlightAnimatorListener(val useCase: SegmentationHighlightUseCase) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        useCase.state.intensity = animation.animatedValue as Float
        useCase.projectState.requestRefresh()
    }
}
