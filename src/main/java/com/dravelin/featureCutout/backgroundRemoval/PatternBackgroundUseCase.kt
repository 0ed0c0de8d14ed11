/*
 * Hilt injects the application-scoped context and the project state; the class declares no methods
 * of its own.
 */
package com.dravelin.featureCutout.backgroundRemoval

import android.content.Context

import com.dravelin.libState.ProjectState

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PatternBackgroundUseCase @Inject constructor(
    @ApplicationContext val context: Context,
    val projectState: ProjectState,
)
