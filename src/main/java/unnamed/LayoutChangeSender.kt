package unnamed

import android.graphics.Rect
import android.view.View

import androidx.activity.a

import kotlinx.coroutines.channels.ProducerScope

/** Sends a value taken from the view to [producer] whenever the view's bounds change. */
class LayoutChangeSender(@JvmField val producer: ProducerScope<Rect>) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val producerScope = this.producer
        // A layout pass that leaves all four edges unchanged sends nothing, so consumers only see
        // actual moves or resizes.
        if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) {
            return
        }
        producerScope.g(a(view))
    }
}
