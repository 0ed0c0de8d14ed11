/*
 * Models a toolbar item drawn as an image, with a click callback, enabled and selected flags and
 * an ImageSource that says where the picture comes from: a suspend loader with a placeholder, a
 * ready Bitmap, or a drawable resource.
 */
package com.dravelin.photoleap.featureToolbar.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.dravelin.photoleap.R

class ImageItem(
    @StringRes textRes: Int? = null,
    val contentDescription: String? = null,
    type: com.dravelin.photoleap.featureToolbar.data.ToolbarItemType? = null,
    payload: Any? = null,
    val isEnabled: Boolean,
    val onClick: (ImageItem) -> Unit,
    val source: ImageSource? = null,
    val isSelected: Boolean = false,
    @DrawableRes val labelRes: Int? = null
) : ToolbarItem(
    textRes = textRes,
    type = type,
    payload = payload
) {
    val badgeResId: Int? = null
    /**
     * Tells us how to load image
     */
    interface ImageSource {

        /**
         * Both the loader and the Bitmap it returns may be null; placeholder defaults to the
         * image_placeholder drawable.
         */
        data class Loader (
            val loader: (suspend () -> android.graphics.Bitmap?)?,
            @DrawableRes val placeholder: Int = R.drawable.image_placeholder
        ) : ImageSource

        data class Bitmap(val bitmap: android.graphics.Bitmap) : ImageSource
        data class Res(@DrawableRes val resource: Int) : ImageSource
    }
}
