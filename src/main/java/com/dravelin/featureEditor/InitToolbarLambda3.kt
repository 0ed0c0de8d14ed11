package com.dravelin.featureEditor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

import com.dravelin.libStyle.AppTheme

import kotlin.jvm.internal.Lambda

/**
 * Places the toolbar traits content inside AppTheme; the content itself is built by
 * InitToolbarLambda3Content from the same fragment.
 */
internal class InitToolbarLambda3(private val fragment: EditorFragment) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Recompose unless nothing changed and the composer may skip.
        if ((i and 0xb) != 2 || !composer.i()) {
            AppTheme(
                ComposableLambdaKt.a(
                    composer, -825287018,
                    InitToolbarLambda3Content(fragment)
                ), composer, 6
            )
        } else {
            composer.H()
        }
    }
}
