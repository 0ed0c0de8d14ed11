/*
 * Hosts the face switch intro as a single full-screen column painted with the theme's primary
 * background, and fills it with the screen extension that matches the model subclass. Both screens
 * share onBack, but the forward action differs: Intro gets onIntroStart and PhotoTips gets
 * onContinue.
 */
package com.dravelin.featureFaceSwitch.intro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravelin.featureFaceSwitch.intro.models.FaceSwitchIntroUiModel
import com.dravelin.featureFaceSwitch.intro.ui.screens.introScreen
import com.dravelin.featureFaceSwitch.intro.ui.screens.photoTipsScreen
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * Holds no state of its own, so moving from Intro to PhotoTips means the caller recomposes this
 * with a new model.
 */
@Composable
fun FaceSwitchIntro(
    model: FaceSwitchIntroUiModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onIntroStart: () -> Unit,
    onContinue: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(currentLighthouseColors().backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Exhaustive over the sealed model, so no else branch is needed and a new subclass fails
        // to compile here until it is handled.
        when (model) {
            is FaceSwitchIntroUiModel.Intro -> model.introScreen(
                onBack = onBack,
                onStart = onIntroStart,
            )
            is FaceSwitchIntroUiModel.PhotoTips -> model.photoTipsScreen(
                onBack = onBack,
                onContinue = onContinue,
            )
        }
    }

}
