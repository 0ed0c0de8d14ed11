/*
 * Builds toolbar items for the face-switch toolbar. The public context lets callers inside a with
 * block resolve string resources.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.content.Context
import com.dravelin.featureFaceSwitch.R
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FaceSwitchToolbarItemFactory @Inject constructor(
    @ApplicationContext val context: Context
) {


    /**
     * The add-face item is never selected and is always enabled. A click calls the given callback.
     */
    fun addFaceItem(
        onClick: () -> Unit
    ) = ImageItem(
        textRes = R.string.face_switch_face_switch_toolbar_add_item,
        source = ImageItem.ImageSource.Res(R.drawable.gradient_add_face_icon),
        isSelected = false,
        isEnabled = true,
        onClick = { onClick() },
    )
}
