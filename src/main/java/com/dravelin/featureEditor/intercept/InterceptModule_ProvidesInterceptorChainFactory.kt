/*
 * Assembles the render-model intercept chain for dependency injection. The order of the
 * addInterceptor calls is the order in which RenderInterceptChain applies each enabled step, and
 * each step receives the previous step's output.
 */
package com.dravelin.featureEditor.intercept

import com.dravelin.featureCrop.intercept.CropInterceptor
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightInterceptor
import com.dravelin.featureUncrop.intercept.UncropInterceptor
import com.dravelin.libFocus.LayerFocusInterceptor
import com.dravelin.libFocus.margins.MarginsInterceptor
import com.dravelin.libIntercept.InterceptChain
import com.dravelin.libRender.interceptor.BeforeAfterInterceptor
import com.dravelin.libState.RenderModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class InterceptModule_ProvidesInterceptorChainFactory : Factory<InterceptChain<RenderModel>> {
  override fun get(): InterceptChain<RenderModel> {
    throw NullPointerException()
  }
  companion object {
    @JvmStatic
    internal fun providesInterceptorChain(uncropInterceptor: UncropInterceptor,
        cropInterceptor: CropInterceptor, cropMarginInterceptor: CropMarginInterceptor,
        highlightInterceptor: SegmentationHighlightInterceptor,
        beforeAfterInterceptor: BeforeAfterInterceptor,
        canvasPanZoomInterceptor: CanvasPanZoomInterceptor,
        focusInterceptor: LayerFocusInterceptor,
        selectedLayerOverlayInterceptor: SelectedLayerOverlayInterceptor,
        marginsInterceptor: MarginsInterceptor): InterceptChain<RenderModel> =
        RenderInterceptChain().apply {
          addInterceptor(uncropInterceptor)
          addInterceptor(cropInterceptor)
          addInterceptor(cropMarginInterceptor)
          addInterceptor(beforeAfterInterceptor)
          addInterceptor(marginsInterceptor)
          addInterceptor(focusInterceptor)
          addInterceptor(highlightInterceptor)
          // Pan-zoom runs after the margins, focus and highlight steps, so it transforms their
          // output, and before the overlay step.
          addInterceptor(canvasPanZoomInterceptor)
          // The overlay step comes last, so the layer it finds by uuid already has zoomed layout
          // instructions and its padding uses the zoomed scale. The copy it appends is also not
          // zoomed a second time.
          addInterceptor(selectedLayerOverlayInterceptor)
        }
  }
}
