/*
 * Gson-mapped prompt entry whose variations are drawn at random in proportion to their popularity
 * percents.
 */
package com.dravelin.featurePresetsAiCommon.model

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class CustomPromptItem(
    @SerializedName("name")
    private var name: String,
    @SerializedName("popularity_percent")
    private var popularityPercent: Double,
    @SerializedName("generations")
    private var generations: Int,
    @SerializedName("popular")
    private var popular: Boolean,
    @SerializedName("trending")
    private var trending: Boolean,
    @SerializedName("variations")
    private var variations: List<Variation>
) {

    fun getGenerations(): Int {
        return generations
    }

    /**
     * Scales the weights to sum to 1, builds a running total and returns the first variation whose
     * cumulative weight reaches a uniform draw in [0, 1). For example, weights 20 and 60 give 0.25
     * and 1.0, so a draw of 0.4 picks the second. It needs at least one variation, or the final
     * index lookup fails.
     */
    fun pickVariation(): Variation {
        val sum = variations.map { it -> it.getPopularityPercent() }.sum()
        val normalizedWeights = variations.map { it -> it.getPopularityPercent() / sum }
        val cumulativeSum = normalizedWeights.runningReduce { acc, d -> acc + d }
        val target = Random.nextDouble()
        // Falls back to the first variation when no cumulative weight reaches the target
        val index = cumulativeSum.indexOfFirst { target <= it }.coerceAtLeast(0)
        return variations[index]
    }
}
