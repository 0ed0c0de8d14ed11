/*
 * Turns a boolean activity result into a fragment action: when true, kind 0 tells the view model
 * the permission was granted and any other kind saves the image; false is ignored.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import com.dravelin.text2image.ui.results.TextToImageResultsFragment

internal class PermissionResultCallback(private val fragment: TextToImageResultsFragment,
    private val kind: Int
)
    : ActivityResultCallback<Any?> {

  override fun onActivityResult(hasPermission: Any?) {
    when (kind) {
      0 -> if (hasPermission as Boolean) fragment.viewModel.onPermissionGranted()
      else -> (hasPermission as Boolean).takeIf { it }?.also { fragment.saveImage() }
    }
  }
}
