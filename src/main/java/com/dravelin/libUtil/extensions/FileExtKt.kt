/*
 * Copies the bytes behind a content Uri into a named file under a folder, creating the folder if
 * needed, and returns that file.
 */
@file:JvmName("FileExtKt")

package com.dravelin.libUtil.extensions

import android.content.Context
import android.net.Uri
import androidx.annotation.WorkerThread
import java.io.File
import java.io.FileOutputStream

@WorkerThread
fun Uri.copyUriToFile(context: Context,
        destinationFolder: String,
        fileName: String): File {
    val destination = File(destinationFolder).apply { mkdirs() }
    val destinationFile = File(destination, fileName)

    // The whole stream is read into memory before writing. A null stream throws
    // NullPointerException, and an existing file with that name is overwritten.
    FileOutputStream(destinationFile).use { fileOutput ->
        fileOutput.write(context.contentResolver.openInputStream(this)!!.use { it.readBytes() })
    }

    return destinationFile
}
