/*
 * Exposes the injected project state publicly and declares no methods.
 */
package com.dravelin.featureEditor.usecase

import com.dravelin.libState.ProjectState
import javax.inject.Inject

class FlipUseCase @Inject constructor(
    val projectState: ProjectState
) {

    companion object
}
