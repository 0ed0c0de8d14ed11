package com.dravelin.featureEditor

import android.net.Uri
import android.os.Bundle
import androidx.core.view.doOnLayout
import androidx.navigation.fragment.findNavController
import com.dravelin.libState.LayerSource
import com.dravelin.libUtil.navigation.popUpIfOnDestination

/**
 * Handles the image picker's fragment result. requestKey is ignored.
 */
internal class ImagePickerResultListener(private val fragment: EditorFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A result without an "extra_uri" entry gives null, and that is treated as a cancelled
        // pick.
        val uri = bundle.getParcelable<Uri>("extra_uri")?.toString()

        if (uri != null) {
            // Added once the canvas view has its size: a link's tool opens on the added layer and sizes its panel from the canvas.
            fragment.binding.renderView.doOnLayout { fragment.viewModel.onUserChosenUri(uri, LayerSource.GALLERY) }
        } else if (!fragment.viewModel.hasLayers()) {
            // The picker returned no image and the editor is still empty, so go back to the home screen.
            fragment.findNavController().popUpIfOnDestination(
                R.id.editor,
                R.id.homeFragment
            )
        }
        // if the user canceled the picker, but there are layers in the editor, continue editing
    }
}
