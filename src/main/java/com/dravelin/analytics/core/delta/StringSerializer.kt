/*
 * Converts a nullable string to and from UTF-8 bytes for a DataStore file.
 */
package com.dravelin.analytics.core.delta

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

internal object StringSerializer : Serializer<String?> {
    override val defaultValue: String? = null

    override suspend fun readFrom(input: InputStream): String? {
        val text = input.bufferedReader().use { it.readText() }
        // Null and an empty string both write zero bytes, so either reads back as null.
        return if (text == "") null else text
    }

    override suspend fun writeTo(t: String?, output: OutputStream) {
        output.write(t.orEmpty().toByteArray())
    }

}
