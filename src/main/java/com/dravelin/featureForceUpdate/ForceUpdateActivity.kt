package com.dravelin.featureForceUpdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown instead of the app while its version is below the forced minimum: the only way on is the
 * update button, which opens the app's store page.
 */
@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ForceUpdateCompose(onUpdateClick = {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    // No store app handles the market scheme: the store's web page opens instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            })
        }
    }
}
