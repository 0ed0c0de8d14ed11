/*
 * Pairs an uploaded file's URL with its id.
 */
package com.dravelin.libAiNetwork.predict

data class UploadedFile(val url: String, val fileId: String)
