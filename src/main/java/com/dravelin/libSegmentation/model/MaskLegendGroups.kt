/*
 * Sorts the legends of a Mask into eight group lists, using the category id lists of a
 * MaskDefinition. All of the work happens during construction. The init block offers each legend
 * to the groups in a fixed order. addMatchingLegend passes an isAdded flag along, so a legend goes
 * into the first group that lists its categoryId and into no later group. isEmpty then reports
 * whether any group received a legend.
 */
package com.dravelin.libSegmentation.model

import com.dravelin.libAiNetwork.model.Mask
import com.dravelin.libAiNetwork.model.MaskLegend

data class MaskLegendGroups(
    val mask: Mask,
    val maskDefinition: MaskDefinition
) {

    /**
     * These lists are filled only by the init block. A legend whose categoryId is in no definition
     * list appears in none of them. Because they are declared in the class body, they are left out
     * of the data class equals, hashCode and copy.
     */
    val peopleLegends: ArrayList<MaskLegend> = arrayListOf()
    val vehicleLegends: ArrayList<MaskLegend> = arrayListOf()
    val otherLegends: ArrayList<MaskLegend> = arrayListOf()
    val animalLegends: ArrayList<MaskLegend> = arrayListOf()
    val objectLegends: ArrayList<MaskLegend> = arrayListOf()
    val waterLegends: ArrayList<MaskLegend> = arrayListOf()
    val greeneryLegends: ArrayList<MaskLegend> = arrayListOf()
    val skyLegends: ArrayList<MaskLegend> = arrayListOf()

    init {
        // A null maskLegends leaves every list empty, so isEmpty returns true.
        mask.maskLegends?.let { maskLegends ->
            maskLegends.forEach { maskLegend ->
                var isAdded = false
                // Group order sets priority: if category 5 is listed under both People and Sky, a
                // legend with categoryId 5 goes only into peopleLegends, because isAdded is
                // already true when sky is checked.
                isAdded = addMatchingLegend(
                    peopleLegends,
                    maskDefinition.people,
                    maskLegend,
                    isAdded
                )
                isAdded = addMatchingLegend(
                    vehicleLegends,
                    maskDefinition.vehicles,
                    maskLegend,
                    isAdded
                )
                isAdded = addMatchingLegend(
                    otherLegends,
                    maskDefinition.others,
                    maskLegend,
                    isAdded
                )
                isAdded = addMatchingLegend(
                    animalLegends,
                    maskDefinition.animals,
                    maskLegend,
                    isAdded
                )
                isAdded = addMatchingLegend(
                    objectLegends,
                    maskDefinition.objects,
                    maskLegend,
                    isAdded
                )
                isAdded = addMatchingLegend(
                    waterLegends,
                    maskDefinition.water,
                    maskLegend,
                    isAdded
                )
                isAdded = addMatchingLegend(
                    greeneryLegends,
                    maskDefinition.greenery,
                    maskLegend,
                    isAdded
                )
                // The result is discarded because no group follows sky.
                addMatchingLegend(
                    skyLegends,
                    maskDefinition.sky,
                    maskLegend,
                    isAdded
                )
            }
        }
    }

    fun addMatchingLegend(
        legendGroup: MutableList<MaskLegend>,
        definitionGroup: List<Int>,
        maskLegend: MaskLegend,
        isAdded: Boolean
    ): Boolean {
        var isAddedMutable = isAdded
        // Once a legend has been placed, the search is skipped and true is passed on unchanged.
        if (!isAddedMutable) {
            definitionGroup.firstOrNull { definition ->
                definition == maskLegend.categoryId
            }?.let {
                // ArrayList.add returns true, so a match sets the flag that blocks every later
                // group.
                isAddedMutable = legendGroup.add(maskLegend)
            }
        }
        return isAddedMutable
    }

    // True when no legend matched any of the groups.
    fun isEmpty(): Boolean {
        return peopleLegends.isEmpty() && vehicleLegends.isEmpty() && otherLegends.isEmpty() &&
            animalLegends.isEmpty() && objectLegends.isEmpty() && waterLegends.isEmpty() &&
            greeneryLegends.isEmpty() && skyLegends.isEmpty()
    }
}
