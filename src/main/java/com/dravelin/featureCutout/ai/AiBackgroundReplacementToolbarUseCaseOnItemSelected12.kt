/*
 * Singleton (String, Bitmap) callback with an empty body, usable wherever such a callback is
 * required.
 */
package com.dravelin.featureCutout.ai

import android.graphics.Bitmap

internal object AiBackgroundReplacementToolbarUseCaseOnItemSelected12 :
    (String, Bitmap) -> Unit {

    override fun invoke(p1: String, p2: Bitmap) {
        // Ignores the fetched result.
    }
}
