/*
 * Reads an asset file by path through the application context's AssetManager. Returns its whole
 * contents decoded as UTF-8 text, and open or read failures surface as IOException.
 */
package com.dravelin.libUtil.assets

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import okio.buffer
import okio.source

class DefaultAssetHandler @Inject constructor(
    @ApplicationContext private val context: Context
) : AssetHandler {

    @Throws(IOException::class)
    override fun readAsset(filePath: String): String {
        // use closes the buffered stream once all bytes are read, before the decoding happens.
        return context.assets.open(filePath).source().buffer().use { it.readByteString() }.string(Charset.forName("utf-8"))
    }
}
