/*
 * Sorts layers by ascending properties.order, so lower order values come first.
 */
package com.dravelin.featureEditor.usecase

import com.dravelin.libState.Layer

class LayerOrderComparator : Comparator<Layer> {
    override fun compare(lhs: Layer, rhs: Layer): Int {
        return compareValues(lhs.properties.order, rhs.properties.order)
    }
}
