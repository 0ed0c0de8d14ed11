/*
 * Turns a local file into a content Uri that other apps can read, using the AndroidX FileProvider.
 */
package com.dravelin.featureMotionleap

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.pixaloop.SecureSharingFileProvider
import java.io.File
import javax.inject.Inject

class MotionleapSecureSharingFileProvider @Inject constructor(
    private val buildParams: BuildParams
) : SecureSharingFileProvider {

    override fun getShareUri(context: Context, fileToShare: File): Uri {
        // The authority is the application id plus ".fileprovider", for example
        // com.example.app.fileprovider, and it must match a provider declared in the manifest;
        // FileProvider throws IllegalArgumentException for files outside its configured paths.
        return FileProvider.getUriForFile(
            /* context = */ context,
            /* authority = */ "${buildParams.applicationId}.fileprovider",
            /* file = */ fileToShare
        )
    }
}
