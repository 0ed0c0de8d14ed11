/*
 * Only runs the supplied suspending action and holds no state of its own.
 */
package com.dravelin.featurePresetsAiCommon.ui

internal class ChangeSelectedSceneCoroutine constructor(private val action: suspend () -> Unit) {

    suspend operator fun invoke() {
        action()
    }
}
