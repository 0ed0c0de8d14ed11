/*
 * A cropped face with its id; withInputId rebuilds it with the same uuid and bitmap and only a new
 * inputId.
 */
package com.dravelin.text2image.face

import android.graphics.Bitmap

data class FaceDto(val uuid: String, val bitmap: Bitmap, val inputId: String? = null) {
    companion object {
        fun withInputId(dto: FaceDto, inputId: String?): FaceDto = with(dto) {
            FaceDto(uuid, bitmap, inputId)
        }
    }
}
