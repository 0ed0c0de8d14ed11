/*
 * Builds an email that can carry a temporary text file holding inMemoryTree's recent log messages.
 * createEmail calls createLogFile, then attaches the file through a FileProvider Uri under the
 * packageName + ".fileprovider" authority. If the file comes out empty, the email is built without
 * an attachment.
 */
@file:JvmName("EmailHelperKt")

package com.dravelin.libUtil.email

import android.content.Context
import androidx.core.content.FileProvider
import com.dravelin.common.utils.android.models.Email
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.buffer
import timber.log.Timber

fun createEmail(context: Context): Email {
    val logFile = createLogFile(context)
    return Email.builder().apply {
        applyDefaults()
        val authority = "${context.packageName}.fileprovider"
        logFile?.let { addAttachment(FileProvider.getUriForFile(context, authority, it)) }
    }.build()
}

fun createLogFile(context: Context): File? {
    val file = File.createTempFile("log", ".txt", context.cacheDir)
    FileSystem.SYSTEM.sink(file.toOkioPath()).use { sink ->
        sink.buffer().use { writer ->
            val messages = synchronized(inMemoryTree) {
                return@synchronized try {
                    inMemoryTree.recentMessages.joinToString(separator = "")
                } catch (e: OutOfMemoryError) {
                    "Failed to retrieve long as got OutOfMemoryError"
                }
            }
            writer.writeUtf8(messages)
        }
    }
    // A zero-length file yields null and is left in cacheDir.
    if (file.length() <= 0) {
        Timber.tag("EmailHelper").e("Couldn't write log file")
        return null
    }
    return file
}
