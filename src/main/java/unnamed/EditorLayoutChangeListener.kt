package unnamed

import android.util.Size
import android.view.View
import com.dravelin.featureEditor.EditorFragment

/** Forwards the size of the laid out view to the editor view model. */
class EditorLayoutChangeListener(val fragment: EditorFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // The size is forwarded on every layout pass, even when it is unchanged, for example
        // 1080x1920 twice in a row.
        val size = Size(v.width, v.height)
        fragment.viewModel.renderUseCase.onViewSizeChanged(size)
    }
}
