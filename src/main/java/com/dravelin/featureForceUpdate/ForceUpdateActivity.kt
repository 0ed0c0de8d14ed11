package com.dravelin.featureForceUpdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent

/**
 * Shown instead of the app while its version is below the forced minimum: the only way on is the
 * update button, which opens the app's store page.
 */
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ForceUpdateCompose(onUpdateClick = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            })
        }
    }
}
