/*
 * Builds a two-layer render model and runs it through LayerFocusInterceptor, changing the shared
 * LayerFocusState between calls. The interceptor is given that state object once, at construction,
 * and each intercept call reflects whatever the state holds at that moment, so one interceptor
 * serves a whole test. The project state runs on an unconfined scope, so coroutines it launches
 * start at once on the calling thread.
 */
package com.dravelin.libFocus

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.libMaths.Quad
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** While a layer is focused the others fade with the animation and the overlay follows its rule. */
@RunWith(RobolectricTestRunner::class)
class LayerFocusInterceptorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val projectState = ProjectState(
        UUIDProviderImpl(), CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )
    private val state = LayerFocusState()
    private val interceptor = LayerFocusInterceptor(projectState, state)

    /**
     * Every layer gets the same 64 x 48 quad and a base opacity of 0.8, and reuses its id as its
     * texture id, so only the id and the order tell the layers apart.
     */
    private fun layer(uuid: String, order: Int) = Layer(
        uuid = uuid,
        textureUuid = uuid,
        properties = LayerProperties(
            order, Quad.fromSize(Size(64, 48)), LayoutInstructions(), LayoutInstructions(),
            BlendingInstructions(opacity = 0.8f), Size(64, 48), LayerSource.GALLERY, false,
        ),
    )

    private val model = RenderModel(
        listOf(layer("photo", 0), layer("sticker", 1)), Quad.fromSize(Size(64, 48)), Size(64, 48),
        NavigationModel(),
    )

    @Test
    fun focusingDimsTheOtherLayersAndHidesTheOverlayAsAsked() {
        state.focusedLayerId = "sticker"
        state.opacity = 0.5f
        state.animating = true
        state.overlayBehaviour = LayerFocusState.OverlayBehaviour.HIDE_WHILST_ANIMATING

        // The sticker is focused at 0.5 while animating, and the overlay rule hides it only while
        // animating.
        val focused = interceptor.intercept(model)
        val opacities = focused.layersList.associate { it.uuid to it.properties.blendingInstructions.opacity }
        // 0.4 is the photo's 0.8 base opacity times the state's 0.5, so the factor scales the
        // existing opacity rather than replacing it.
        assertEquals(0.4f, opacities.getValue("photo"), 0.001f)
        // The focused layer keeps its own 0.8 untouched.
        assertEquals(0.8f, opacities.getValue("sticker"), 0.001f)
        assertFalse(focused.drawOverlay)

        // The same state object is read again by the next intercept, so flipping a flag needs no
        // new interceptor.
        state.animating = false
        assertTrue(interceptor.intercept(model).drawOverlay)
        state.overlayBehaviour = LayerFocusState.OverlayBehaviour.ALWAYS_HIDE
        // ALWAYS_HIDE hides the overlay even with animating false.
        assertFalse(interceptor.intercept(model).drawOverlay)
    }

    @Test
    fun aSingleActiveLayerIsRenderedAloneOnceTheAnimationEnds() {
        state.focusedLayerId = "sticker"
        state.postFocusBehaviour = LayerFocusState.PostFocusBehaviour.ACTIVE_SINGLE_LAYER
        // The project also gains a layer, yet the result below still holds only the focused layer
        // from the model passed in.
        projectState.addLayer(layer("photo", 0), "new layer")

        val single = interceptor.intercept(model)
        assertEquals(listOf("sticker"), single.layersList.map { it.uuid })
        // The sticker had order 1 in the model; as the only layer left, it comes out with order 0.
        assertEquals(0, single.layersList.single().properties.order)
    }
}
