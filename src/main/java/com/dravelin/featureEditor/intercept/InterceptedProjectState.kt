package com.dravelin.featureEditor.intercept

import androidx.compose.runtime.internal.StabilityInferred
import com.dravelin.libIntercept.InterceptChain
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance pairs the project state with the render chain, so every consumer intercepts
 * through the same chain.
 */
@Singleton
@StabilityInferred(parameters = 0)
class InterceptedProjectState @Inject constructor(
    /**
     *  Direct reference to the [ProjectState] instance.
     */
    val projectState: ProjectState,
    /**
     *  This is the interceptor chain that will be used to intercept the render model.
     */
    val interceptChain: InterceptChain<RenderModel>,
)
