/*
 * Wraps the fragment's bottom-bar content in AppTheme; a new content object is built on each
 * composition.
 */
package com.dravelin.featureEditor

import androidx.compose.runtime.Composable
import com.dravelin.libStyle.AppTheme

internal class InitToolbarLambda2(private val fragment: EditorFragment) {

    @Composable
    operator fun invoke() {
        AppTheme {
            InitToolbarLambda2Content(fragment)()
        }
    }
}
