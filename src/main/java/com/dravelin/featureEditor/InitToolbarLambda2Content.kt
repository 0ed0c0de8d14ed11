package com.dravelin.featureEditor

import androidx.compose.foundation.BackgroundKt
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
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.dravelin.libStyle.AppColor
import com.dravelin.photoleap.featureToolbar.ToolbarComposeKt
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.RootToolbar
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.flow.MutableStateFlow

import unnamed.LayoutNodeHelper

/**
 * Lays out the main toolbar in a box with the app background, reading the root and active-tool
 * toolbars from their flows.
 */
internal class InitToolbarLambda2Content(private val fragment: EditorFragment) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) != 2 || !composer.i()) {
            val viewModel = fragment.viewModel
            val state = SnapshotStateKt.b(
                viewModel.toolbarUseCase.rootToolbarFlow,
                composer
            )
            // The flow's type allows null, but the cast further down requires a non-null
            // ActiveToolToolbar whenever this block runs.
            val state2: State<ActiveToolToolbar?> = SnapshotStateKt.b(
                viewModel.toolbarUseCase.activeToolToolbarFlow,
                composer
            )
            val emptyModifier = Modifier.b
            val modifier: Modifier = SizeKt.i(
                BackgroundKt.b(
                    emptyModifier,
                    AppColor.background(composer),
                    RectangleShapeKt.a
                )
            )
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
                // A new MutableStateFlow is built on every pass; it always holds false, so nothing
                // observing it ever sees a change.
                val boxScopeInstance = BoxScopeInstance.a
                // Undo/redo is not shown here, so a fixed default state is passed.
                ToolbarComposeKt.MainToolbar(
                    state.value as RootToolbar,
                    state2.value as ActiveToolToolbar,
                    null,
                    null,
                    MutableStateFlow(UndoRedoEnabled(false)),
                    boxScopeInstance.f(emptyModifier, Alignment.Companion.f),
                    composer,
                    36296
                )
                // Closes the box layout opened above; it must follow MainToolbar so the toolbar is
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
