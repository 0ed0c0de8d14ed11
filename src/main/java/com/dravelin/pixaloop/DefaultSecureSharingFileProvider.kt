/*
 * Turns a local file into a shareable content URI through FileProvider, using the authority formed
 * from the package name plus ".fileprovider".
 */
package com.dravelin.pixaloop

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class DefaultSecureSharingFileProvider : SecureSharingFileProvider {
    override fun getShareUri(context: Context, fileToShare: File): Uri {
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", fileToShare)
    }
}
