/*
 * Shows the photo-tips intro page by handing the arguments straight to IntroPhotoTips. The
 * Int-taking continue callback is adapted into a no-argument one that always passes 0.
 */
package com.dravelin.featureYouniverse.ui.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel
import com.dravelin.featureYouniverse.data.AvatarMode

@Composable
fun YouniverseChoosePhotosIntroPageCompose(
    isPremium: Boolean,
    mode: AvatarMode,
    context: YouniverseIndividualCollectorPhotosViewModel.IntroContext,
    onBack: () -> Unit,
    onContinue: (Int) -> Unit,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onOpenParamountTou: () -> Unit
) {
    IntroPhotoTips(
        isPremium,
        mode,
        context,
        onBack,
        remember(onContinue) { { onContinue(0) } },
        onOpenTou,
        onOpenTtiTou,
        onOpenPrivacyPolicy,
        onOpenParamountTou
    )
}
