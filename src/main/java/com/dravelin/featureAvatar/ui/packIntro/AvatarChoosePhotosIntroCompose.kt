/*
 * Shows the photo-tips intro page by forwarding its state and link callbacks to IntroPhotoTips.
 */
package com.dravelin.featureAvatar.ui.packIntro

import androidx.compose.runtime.Composable
import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.data.AvatarMode

@Composable
fun AvatarChoosePhotosIntroPageCompose(
    enabled: Boolean,
    mode: AvatarMode,
    context: AvatarIndividualCollectorPhotosViewModel.IntroContext,
    onBack: () -> Unit,
    onContinue: (reapetId: Int) -> Unit,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onOpenParamountTou: () -> Unit,
) {
    // Arguments are passed by position, so their order must match IntroPhotoTips's parameters; the
    // continue callback is wrapped so it always passes 0 as reapetId.
    IntroPhotoTips(
        enabled,
        mode,
        context,
        onBack,
        { onContinue(0) },
        onOpenTou,
        onOpenTtiTou,
        onOpenPrivacyPolicy,
        onOpenParamountTou,
    )
}
