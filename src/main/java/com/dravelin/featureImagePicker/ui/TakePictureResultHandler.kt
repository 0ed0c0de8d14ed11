/*
 * A callable wrapper that passes a captured image uri to the view model's onImageSelected inside
 * the view model's coroutine scope.
 */
package com.dravelin.featureImagePicker.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TakePictureResultHandler(private val model: ImagePickerViewModel) : (Uri) -> Unit {
    override fun invoke(imageUri: Uri) {
        model.viewModelScope.launch {
            model.onImageSelected(imageUri)
        }
    }
}
