/*
 * When enabled, replaces the layer list of each render model with the project state's branch
 * layers and keeps every other field through copy. The flag starts off and is set from outside.
 */
package com.dravelin.libRender.interceptor

import com.dravelin.libIntercept.Interceptor
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BeforeAfterInterceptor @Inject constructor(val projectState: ProjectState) : Interceptor<RenderModel> {
  var enabled = false

  override fun isEnabled() = enabled

  override fun intercept(input: RenderModel): RenderModel =
          input.copy(layersList = projectState.branchLayers)
}
