package com.dravelin.pixaloop

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Turns a file of the library into a content URI other apps may read.
 */
interface SecureSharingFileProvider {
    fun getShareUri(context: Context, fileToShare: File): Uri
}
