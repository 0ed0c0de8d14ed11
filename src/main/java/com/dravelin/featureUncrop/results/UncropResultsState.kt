/*
 * Singleton store of uncrop results keyed by UUID that republishes the whole list through a state
 * flow after every change.
 */
package com.dravelin.featureUncrop.results

import com.dravelin.libRender.TextureManager
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class UncropResultsState @Inject constructor(private val textureManager: TextureManager) {

    internal val cache = mutableMapOf<String, String>()
    internal val results = mutableMapOf<UUID, UncropResult>()

    /**
     * Starts as an empty list, because results is empty when the object is built.
     */
    val resultsFlow = MutableStateFlow(results.values.toList())

    /**
     * Re-adding an existing UUID replaces its value, and the insertion-ordered map keeps that
     * result at its original position in the list.
     */
    fun addResult(uuid: UUID, result: UncropResult) {
        results[uuid] = result
        resultsFlow.value = results.values.toList()
    }
}
