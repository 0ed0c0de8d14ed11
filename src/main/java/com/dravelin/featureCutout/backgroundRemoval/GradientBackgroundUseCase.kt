/*
 * Injectable class holding the project state, with no methods of its own.
 */
package com.dravelin.featureCutout.backgroundRemoval

import com.dravelin.libState.ProjectState

import javax.inject.Inject

class GradientBackgroundUseCase @Inject constructor(
    val projectState: ProjectState,
)
