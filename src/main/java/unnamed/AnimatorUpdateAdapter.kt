/*
 * Handles each ValueAnimator frame in one of three ways, chosen by kind. Kind 0 calls a() on a
 * listener. Kind 1 writes the animated Int into the layout params' height and then reassigns the
 * params to f. Any other kind passes the second animator's named x, y and scale values to a
 * three-Float function.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import com.braze.ui.inappmessage.listeners.SwipeDismissTouchListener

class AnimatorUpdateAdapter(val first: Any?, val second: Any?,
                            val kind: Int) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (kind) {
      0 -> (first as ViewPropertyAnimatorUpdateListener).a()
      1 -> {
        (first as SwipeDismissTouchListener).run {
          (second as ViewGroup.LayoutParams).run {
            height = (animation.animatedValue as Int)
            f.layoutParams = this
          }
        }
      }
      else -> (first as (Float, Float, Float) -> Unit).invoke(
        (second as ValueAnimator).getAnimatedValue("x") as Float,
        (second.getAnimatedValue("y") as Float),
        (second.getAnimatedValue("scale") as Float)
      )
    }
  }
}
