/*
 * Renders an onboarding step where the user picks one gender option and then continues.
 * IntroGenderScreen lays out a back arrow, a scrollable question, one GenderBox per option and a
 * continue button, but it holds no selection state of its own. A tap on a box only reports the
 * element through onGenderSelected. The caller must write the new choice into the selected State,
 * and that change recomposes the screen, moves the highlight and tick, and enables continue.
 */
package com.dravelin.featureYouniverse.ui.gender

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.model.GenderUiElement
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LozengeButton

/**
 * This composable is pure layout over caller-held state. genderValues fixes the order of the
 * options, selected.value decides the highlighted box and whether continue is enabled, and the
 * three callbacks carry every user action back out.
 */
@Composable
fun IntroGenderScreen(
    genderValues: List<GenderUiElement>,
    selected: State<GenderUiElement?>,
    mode: AvatarMode,
    onBack: () -> Unit,
    onGenderSelected: (GenderUiElement) -> Unit,
    onContinue: () -> Unit
) {
    Column(
        modifier = Modifier
            .testTag("Gender")
            .fillMaxSize()
            .background(AppColor.backgroundMain())
    ) {
        // Back button
        Image(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = stringResource(R.string.back),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(10.dp)
                .clickable(onClick = onBack)
                .padding(10.dp),
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Questionnaire area
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .fillMaxHeight(),
        ) {
            // Question
            val title = stringResource(
                if (mode.isBatch) R.string.intro_selfie_gender_question
                else R.string.intro_gender_question
            )
            // The title comes from one of two strings, picked by mode.isBatch, and is centred with
            // side padding.
            Text(
                text = title,
                color = AppColor.textMain(),
                textAlign = TextAlign.Center,
                style = AppTypography.h2,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 24.dp, bottom = 20.dp)
            )

            // Answer options
            for (gender in genderValues) {
                // Each option is marked selected when it equals selected.value under
                // GenderUiElement's equals. A null selection matches no option, so no box is
                // highlighted and continue stays disabled until the caller stores a choice.
                GenderBox(
                    onGenderSelected,
                    gender,
                    gender == selected.value,
                    )
            }

            Spacer(modifier = Modifier.weight(1f))

            // Continue button
            LozengeButton(
                text = stringResource(R.string.intro_selfie_gender_lets_go), onClick = onContinue,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 12.dp, end = 12.dp, bottom = 16.dp)
                    .height(48.dp),
                isEnabled = selected.value != null
            )
        }
    }
}

/**
 * This row keeps no state. isSelected alone picks the colours and whether the tick shows, and a
 * tap passes genderElement back unchanged, even when that element is already selected.
 */
@Composable
fun GenderBox(
    onGenderSelected: (GenderUiElement) -> Unit,
    genderElement: GenderUiElement,
    isSelected: Boolean
) {
    // Selected rows get the brand border and a light overlay fill, while unselected rows keep a
    // faint border over a transparent fill.
    val boxBorderColor = if (isSelected) AppColor.brandPrimary() else AppColor.overlayPrimaryHigh()
    val boxColor = if (isSelected) AppColor.overlayPrimaryLow() else Color.Transparent
    // Modifier order matters here. Padding comes before clickable, so the 16dp gap below each row
    // does not react to taps. Clip comes before border, background and clickable, so the fill and
    // ripple follow the 16dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
            .height(80.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, boxBorderColor, RoundedCornerShape(16.dp))
            .background(color = boxColor)
            .clickable(
                indication = rememberRipple(color = AppColor.brandPrimary()),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onGenderSelected(genderElement) },
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = genderElement.text,
            modifier = Modifier
                .padding(start = 16.dp),
            style = AppTypography.body1,
            color = AppColor.textMain(),
            textAlign = TextAlign.Left
        )

        // When the row becomes selected, the tick grows from scale 0 on a bouncy spring. When it
        // is deselected, the tick shrinks over 150 ms. It stays pinned to the right edge.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 20.dp),
            visible = isSelected,
            enter = scaleIn(
                animationSpec = spring(Spring.DampingRatioMediumBouncy, Spring.StiffnessMediumLow),
                initialScale = 0f
            ),
            exit = scaleOut(
                tween(150)
            )
        ) {
            // The test tag is the option text plus "-tick", for example "Male-tick", so tests can
            // check which row shows the tick.
            Image(
                painter = painterResource(id = R.drawable.ic_checkbox_checked),
                contentDescription = null,
                modifier = Modifier.testTag(genderElement.text + "-tick")
            )
        }
    }
}
