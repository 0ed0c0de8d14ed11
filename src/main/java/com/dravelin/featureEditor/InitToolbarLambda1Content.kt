package com.dravelin.featureEditor

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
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
import com.dravelin.libUiComponents.EditorActionBarComposeKt
import com.dravelin.libUiComponents.data.ActionBar

import kotlin.jvm.internal.Lambda

import unnamed.BoxHelper
import unnamed.LayoutNodeHelper

/**
 * Lays out the editor action bar in a single box node with the app background, reading the bar
 * from actionBarFlow.
 */
internal class InitToolbarLambda1Content(private val fragment: EditorFragment) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) != 2 || !composer.i()) {
            val viewModel = fragment.viewModel
            val state = SnapshotStateKt.b(
                viewModel.toolbarUseCase.actionBarFlow,
                composer
            )
            // The background shape is a plain rectangle, so the colour covers the whole node with
            // no rounded corners.
            val modifier: Modifier = SizeKt.k(
                BackgroundKt.b(
                    Modifier.b,
                    AppColor.background(composer),
                    RectangleShapeKt.a
                )
            )
            val alignment = Alignment.Companion.c
            val measurePolicy = BoxHelper.rememberBoxMeasurePolicy(
                composer, 733328855, alignment, false, composer, -1323940314
            )
            val density = composer.n(CompositionLocalsKt.e) as Density
            val layoutDirection = composer.n(CompositionLocalsKt.k) as LayoutDirection
            val viewConfiguration = composer.n(CompositionLocalsKt.o) as ViewConfiguration
            val nodeConstructor = ComposeUiNode.Companion.b
            val content = LayoutKt.a(modifier)
            // Only an Applier-backed composer gets the node; otherwise the method ends in the
            // throw below and never returns normally.
            if (composer.j() is Applier<*>) {
                // Create or reuse the layout node and apply its properties.
                composer.E()
                if (composer.f()) {
                    composer.G(nodeConstructor)
                } else {
                    composer.q()
                }
                composer.F()
                // The measure policy, density and layout direction are set on the node before its
                // modifier content is invoked further down.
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
                // The cast requires actionBarFlow to hold a non-null ActionBar here; a null value
                // throws instead of drawing an empty bar.
                EditorActionBarComposeKt.EditorActionBar(state.value as ActionBar, composer, 8)
                composer.O()
                composer.O()
                composer.s()
                composer.O()
                composer.O()
                return
            }
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.H()
    }
}
