/*
 * Holds three optional asset names compared by value; each is a read-only field set to null, so
 * every instance holds only nulls.
 */
package com.dravelin.common.video_engine.timeline.visual_models

class MixAndMatchAssets {

    @JvmField
    val toneAssetName: String? = null

    @JvmField
    val skinAssetName: String? = null

    @JvmField
    val paintAssetName: String? = null

    /**
     * True when all three names match; since every name is null, any two instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixAndMatchAssets) return false
        if (toneAssetName != other.toneAssetName) return false
        if (skinAssetName != other.skinAssetName) return false
        if (paintAssetName != other.paintAssetName) return false
        return true
    }

    /**
     * Computes ((tone * 31) + skin) * 31 + paint, counting null as 0; with every name null this
     * gives 0.
     */
    override fun hashCode(): Int {
        var result = (toneAssetName?.hashCode() ?: 0) * 31
        result = (result + (skinAssetName?.hashCode() ?: 0)) * 31
        return result + (paintAssetName?.hashCode() ?: 0)
    }

    override fun toString(): String =
            "MixAndMatchAssets(toneAssetName=$toneAssetName, skinAssetName=$skinAssetName, paintAssetName=$paintAssetName)"
}
