/*
 * Pairs an Android Uri with optional mask legends; toString labels the legends as maskInfo.
 */
package com.dravelin.libAiNetwork.model

import android.net.Uri

data class Mask(
    val uri: Uri,
    val maskLegends: List<MaskLegend> ?
) {
    override fun toString(): String {
        return "Mask(uri=$uri, maskInfo=$maskLegends)"
    }
}
