/*
 * Loads the gradient, solid-colour and pattern catalogues from three bundled JSON assets and
 * parses each with Gson into a list model that stays fixed for the life of the singleton.
 */
package com.dravelin.featureCutout.backgroundRemoval

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BackgroundReplacementItemFactory @Inject constructor(
    @ApplicationContext context: Context,
    gson: Gson
) {
    val gradientList: GradientListUiModel
    val solidList: SolidListUiModel
    val patternList: PatternListUiModel

    /**
     * All three assets are read and parsed in the constructor, so the first injection does this
     * I/O on the calling thread, and a missing or unreadable asset makes construction fail.
     */
    init {
        val gradientJson =
            context.assets.open("gradients.json").bufferedReader().use { it.readText() }
        gradientList = gson.fromJson(gradientJson, GradientListUiModel::class.java)
        val solidsJson = context.assets.open("solids.json").bufferedReader().use { it.readText() }
        solidList = gson.fromJson(solidsJson, SolidListUiModel::class.java)
        val patternsJson =
            context.assets.open("patterns.json").bufferedReader().use { it.readText() }
        patternList = gson.fromJson(patternsJson, PatternListUiModel::class.java)
    }
}
