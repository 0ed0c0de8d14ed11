/*
 * Assembles the gesture intercept chain for dependency injection, registering the crop,
 * active-project and margins gesture interceptors on a TouchInterceptorChain in that order. The
 * element type is a nullable GestureEvent, so the chain's input and output may be null.
 */
package com.dravelin.featureEditor.intercept

import com.dravelin.featureCrop.intercept.CropGestureInterceptor
import com.dravelin.featureEditor.touch.ActiveProjectTouchInterceptor
import com.dravelin.featureEditor.touch.TouchInterceptorChain
import com.dravelin.gestures.GestureEvent
import com.dravelin.libFocus.margins.MarginsGestureInterceptor
import com.dravelin.libIntercept.InterceptChain
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class InterceptModule_ProvidesTouchInterceptorChainFactory :
    Factory<InterceptChain<GestureEvent?>> {
  override fun get(): InterceptChain<GestureEvent?> {
    throw NullPointerException()
  }
  companion object {
    @JvmStatic
    internal fun providesTouchInterceptorChain(cropGestureInterceptor: CropGestureInterceptor,
        activeProjectTouchInterceptor: ActiveProjectTouchInterceptor,
        marginsGestureInterceptor: MarginsGestureInterceptor):
        InterceptChain<GestureEvent?> =
        TouchInterceptorChain().apply {
          addInterceptor(cropGestureInterceptor)
          addInterceptor(activeProjectTouchInterceptor)
          addInterceptor(marginsGestureInterceptor)
        }
  }
}
