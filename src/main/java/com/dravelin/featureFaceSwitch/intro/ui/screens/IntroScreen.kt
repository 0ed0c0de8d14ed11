package com.dravelin.featureFaceSwitch.intro.ui.screens

import android.net.Uri
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dravelin.featureFaceSwitch.intro.models.FaceSwitchIntroUiModel
import com.dravelin.featureFaceSwitch.intro.ui.components.IntroButton
import com.dravelin.featureFaceSwitch.intro.ui.components.introLayout
import com.dravelin.featureFaceSwitch.intro.ui.components.introLabel
import com.dravelin.libUiComponents.IntroAppBar
import com.dravelin.libUiComponents.VideoPlayer

@Composable
fun FaceSwitchIntroUiModel.Intro.introScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onStart: () -> Unit
) {
    // The video takes weight(1f), filling the space left after the bar, label and button.
    // note is empty, so no sale content shows here.
    introLayout(
        modifier = modifier,
        appBar = {
            IntroAppBar(titleRes = titleRes, onBack = onBack)
        },
        content = {
            introContent(videoRes = videoRes, modifier = Modifier.weight(1f))
        },
        label = {
            introLabel(labelRes)
        },
        note = {},
        button = {
            IntroButton(
                label = buttonLabelRes,
                modifier = Modifier.testTag("startButton"),
                onClick = onStart
            )
        }
    )
}

@Composable
fun introContent(
    @RawRes videoRes: Int,
    modifier: Modifier = Modifier
) {
    // The host is fixed to com.dravelin.photoleap, so videoRes is looked up as a numeric raw id
    // in that package only.
    val uri = Uri.parse("android.resource://com.dravelin.photoleap/$videoRes")
    // Clipping comes after the padding, so the 16dp inset stays outside the rounded shape.
    VideoPlayer(
        uri = uri,
        shouldPlay = true,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
    )
}
