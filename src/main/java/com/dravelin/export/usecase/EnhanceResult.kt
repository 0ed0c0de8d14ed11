/*
 * Bundles an enhanced image's location with its decoded bitmap.
 */
package com.dravelin.export.usecase

import android.graphics.Bitmap
import android.net.Uri

data class EnhanceResult(val uri: Uri, val bitmap: Bitmap)
