/*
 * Wraps one AssetId, so equality between items follows the asset id.
 */
package com.dravelin.libSkyReplacement.sky

data class SkyItem (val assetId: AssetId)
