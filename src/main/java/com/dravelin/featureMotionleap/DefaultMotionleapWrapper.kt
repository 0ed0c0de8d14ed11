package com.dravelin.featureMotionleap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dravelin.pixaloop.ApplicationConfigProvider
import com.dravelin.pixaloop.mainActivity.MainActivity

/**
 * Opens the animation library's main screen. With a URI, the main screen imports that media at
 * once; without one it shows the projects.
 */
class DefaultMotionleapWrapper : MotionleapWrapper {
    override fun launch(context: Context, deviceUri: Uri?) {
        ApplicationConfigProvider.getConfig().isSharedImportLaunch = deviceUri != null
        val intent = Intent(context, MainActivity::class.java)
        if (deviceUri != null) {
            intent.putExtra("shared_uri", deviceUri)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
