/*
 * Ends the image picker by posting a fragment result under the given request key, then popping the
 * navigation back stack. The cancel path posts a "back_button_pressed" flag instead of Uris.
 */
package com.dravelin.featureImagePicker.navConductor

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

class DefaultImagePickerFinishConductor(
    private val requestKey: String,
    private val fragment: Fragment
) : ImagePickerFinishConductor {

    override fun finishWithUris(images: List<Uri>) {
        fragment.setFragmentResult(
            requestKey,
            bundleOf("extra_uri" to images)
        )
        // The result is set before popping, so it is stored for the request key by the time the
        // screen leaves.
        fragment.findNavController().popBackStack()
    }

    override fun cancel() {
        fragment.setFragmentResult(
            requestKey,
            bundleOf("back_button_pressed" to true)
        )
        fragment.findNavController().popBackStack()
    }

    /**
     * This uses the same "extra_uri" key as finishWithUris, so the receiver has to tell one Uri
     * from a list by the value's type.
     */
    override fun finishWithUri(image: Uri) {
        fragment.setFragmentResult(
            requestKey,
            bundleOf("extra_uri" to image)
        )
        fragment.findNavController().popBackStack()
    }
}
