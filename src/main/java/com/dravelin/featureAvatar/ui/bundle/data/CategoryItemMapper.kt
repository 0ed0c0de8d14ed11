/*
 * Injectable class that holds the injected Application and declares nothing else.
 */
package com.dravelin.featureAvatar.ui.bundle.data

import android.app.Application
import javax.inject.Inject

class CategoryItemMapper @Inject constructor(
    val context: Application
) {

}
