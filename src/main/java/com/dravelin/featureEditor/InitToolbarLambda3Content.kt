package com.dravelin.featureEditor

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.dravelin.photoleap.featureToolbar.ToolbarComposeKt
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.ExpandTrait
import com.dravelin.photoleap.featureToolbar.action.IntensityLevelTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.ReportContentTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.SubButtonTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.SecondRowToolbar
import com.dravelin.photoleap.featureToolbar.data.SegmentationBar

import kotlin.jvm.internal.Lambda

import unnamed.LayoutNodeHelper

/**
 * Lays out every toolbar trait in one box; unlike the other two toolbar contents, no background
 * colour is applied here.
 */
internal class InitToolbarLambda3Content(private val fragment: EditorFragment) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) != 2 || !composer.i()) {
            val modifier: Modifier = SizeKt.h(Modifier.b, 1.0f)
            val viewModel = fragment.viewModel
            composer.y(733328855)
            val measurePolicy =
                BoxKt.d(Alignment.Companion.b, false, composer)
            composer.y(-1323940314)
            val density = composer.n(CompositionLocalsKt.e) as Density
            val layoutDirection = composer.n(CompositionLocalsKt.k) as LayoutDirection
            val viewConfiguration = composer.n(CompositionLocalsKt.o) as ViewConfiguration
            val nodeConstructor = ComposeUiNode.Companion.b
            val content = LayoutKt.a(modifier)
            // Without an Applier-backed composer the method ends in the throw below and never
            // returns normally.
            if (composer.j() is Applier<*>) {
                // Create or reuse the layout node and apply its properties.
                composer.E()
                if (composer.f()) {
                    composer.G(nodeConstructor)
                } else {
                    composer.q()
                }
                composer.F()
                Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                Updater.b(composer, density, ComposeUiNode.Companion.e)
                Updater.b(composer, layoutDirection, ComposeUiNode.Companion.g)
                val updater = LayoutNodeHelper.updateViewConfiguration(
                    composer,
                    viewConfiguration,
                    ComposeUiNode.Companion.h,
                    composer,
                    "composer",
                    composer
                )
                content.invoke(updater, composer, 0)
                composer.y(2058660585)
                composer.y(-2137368960)
                val boxScopeInstance = BoxScopeInstance.a

                // The trait flows are read only after the box node is set up, so these reads
                // happen inside the box's content.
                val state2 = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.sliderTraitFlow,
                    composer
                )
                // This flow and the report-content flow have nullable types, yet the casts below
                // require non-null values; a null throws.
                val state3: State<UndoRedoTrait?> = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.undoRedoTraitFlow,
                    composer
                )
                val state4 = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.subButtonTraitFlow,
                    composer
                )
                val state5 = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.segmentationBarFlow,
                    composer
                )
                val state6 = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.secondRowToolbarFlow,
                    composer
                )
                val state7 = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.overlayTraitFlow,
                    composer
                )
                val state8 = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.beforeAfterTraitFlow,
                    composer
                )
                val state9 = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.expandTraitFlow,
                    composer
                )
                val state10 = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.intensityLevelTraitFlow,
                    composer
                )
                val state11: State<ReportContentTrait?> = SnapshotStateKt.b(
                    viewModel.toolbarUseCase.reportContentTraitFlow,
                    composer
                )
                // Arguments are positional: the sub-button trait comes before the undo/redo trait,
                // unlike the order the flows are read above. The two trailing lambdas switch the
                // before-after interceptor on and off.
                ToolbarComposeKt.ToolbarTraits(
                    boxScopeInstance,
                    state2.value as SliderTrait,
                    state4.value as SubButtonTrait,
                    state3.value as UndoRedoTrait,
                    state5.value as SegmentationBar,
                    state6.value as SecondRowToolbar,
                    state7.value as OverlayTrait,
                    state8.value as BeforeAfterTrait,
                    state9.value as ExpandTrait,
                    state10.value as IntensityLevelTrait,
                    state11.value as ReportContentTrait,
                    InitToolbarBeforeStarted(viewModel),
                    InitToolbarBeforeEnded(viewModel),
                    composer,
                    1227133510,
                    8
                )
                // Closes the box layout; it must come after ToolbarTraits so the traits are
                // emitted inside the box node.
                LayoutNodeHelper.endBoxLayout(composer)
                return
            }
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.H()
    }
}
