/*
 * Stores one Boolean for DataStore as a single byte, 1 for true and 0 for false; an empty store
 * reads as true.
 */
package com.dravelin.analytics.core.delta

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

object BooleanSerializer : Serializer<Boolean>{
    override val defaultValue: Boolean
        get() = true

    override suspend fun readFrom(input: InputStream): Boolean {
        // Any other byte, including -1 at the end of the stream, reads as false.
        return input.read() == 1
    }

    override suspend fun writeTo(t: Boolean, output: OutputStream) {
        output.write(if(t) 1 else 0)
    }
}
