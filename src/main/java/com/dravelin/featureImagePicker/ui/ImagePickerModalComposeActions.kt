/*
 * Bundles the picker modal's callbacks into one value so the compose UI receives all its actions
 * through a single parameter.
 */
package com.dravelin.featureImagePicker.ui

import android.net.Uri

data class ImagePickerModalComposeActions(
    val onSelect: (Uri) -> Unit,
    val fetchBuckets: () -> Unit,
    val onShownPermissionRequester: () -> Unit,
    val onClose: () -> Unit,
    val onGooglePhotosClicked: () -> Unit,
    val onCamera: () -> Unit,
    val onAppOsSettings: () -> Unit,
    val onDone: () -> Unit,
)
