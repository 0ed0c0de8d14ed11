/*
 * Draws a gender-choice screen: a back button, a heading, one selectable row per supplied option
 * and a Done button, plus a private composable that fills the screen with fixed sample data.
 * IntroGenderCompose keeps no selection of its own. The caller passes the current choice as State
 * and gets taps back through callbacks. Each tap on a row reaches onGenderSelected, and the caller
 * must update that State to move the highlight and enable Done.
 */
package com.dravelin.featureAvatar.ui.gender

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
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
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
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
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.data.AvatarMode
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LargeLozengeButton

/**
 * Draws one tappable option row, styled by whether it is selected, and passes its own element back
 * to onGenderSelected when tapped.
 */
@Composable
fun GenderBox(
    onGenderSelected: (GenderUiElement) -> Unit,
    genderUiElement: GenderUiElement,
    selected: Boolean
) {
    // When selected, the border and background colours both change, and a tick shows at the row's
    // end.
    val borderColor =
        if (selected) AppColor.getDisabledColor() else AppColor.getBorderColor()
    val backgroundColor = if (selected) {
        AppColor.getFocusOverlayColor()
    } else {
        Color.Transparent
    }
    val shape = RoundedCornerShape(16.dp)
    // Remembered so the same interaction source, and its ripple state, lasts across recompositions
    // of this row.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // The clip comes before border, background and clickable, so the fill and the ripple stay
    // inside the 16dp rounded corners. The outer padding is applied first, so the 20dp side gaps
    // and 16dp bottom gap sit outside the tappable area.
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
            .height(80.dp)
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .background(backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = AppColor.getDisabledColor())
            ) {
                onGenderSelected(genderUiElement)
            }
    ) {

        Text(
            text = genderUiElement.text,
            modifier = Modifier.padding(start = 16.dp),
            color = AppColor.getOnBrandColor(),
            textAlign = TextAlign.Left,
            style = AppTypography.headlineSmall
        )
        // The tick springs in with a bouncy scale (damping 0.5) when the row becomes selected. It
        // fades out over 150ms when the row is deselected.
        AnimatedVisibility(
            visible = selected,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 20.dp),
            enter = scaleIn(animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f)),
            exit = fadeOut(animationSpec = tween(150)),
        ) {
            Image(
                painter = painterResource(id = R.drawable.tick_icon),
                modifier = Modifier.testTag(genderUiElement.text + "-tick"),
                contentDescription = null,
            )
        }
    }
}

/**
 * Stateless screen: what is highlighted and whether Done is enabled both come from selected.value.
 * Taps only notify the caller through onGenderSelected, onBack and onContinue.
 */
@Composable
fun IntroGenderCompose(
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
            .background(AppColor.getTextPrimaryColor()),
        horizontalAlignment = Alignment.Start
    ) {
        // The first padding lies outside the clickable and the second inside it. The image keeps a
        // 10dp margin, and its touch area stretches 10dp past the icon on every side.
        Image(
            painter = painterResource(id = R.drawable.back_button_round),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(10.dp)
                .clickable(onClick = onBack)
                .padding(10.dp),
            contentDescription = stringResource(id = R.string.back)
        )
        Spacer(Modifier.height(20.dp))
        // Takes the height left after the back button and spacer, and scrolls when the heading,
        // rows and button do not fit.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .weight(1.0f)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = if (mode.isGroup()) R.string.you_heading else R.string.gender_heading),
                modifier = Modifier.padding(
                    top = 24.dp,
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
                color = AppColor.getOnBrandColor(),
                textAlign = TextAlign.Center,
                style = AppTypography.titleLarge
            )
            // A row is highlighted when its element equals the current selection using ==, so the
            // match follows GenderUiElement's equals.
            genderValues.forEach { gender ->
                GenderBox(onGenderSelected, gender, gender == selected.value)
            }
            Spacer(Modifier.weight(1.0f))
            LargeLozengeButton(
                text = stringResource(id = R.string.done),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 16.dp)
                    .height(48.dp),
                onClick = onContinue,
                enabled = selected.value != null
            )
        }
    }
}

@Composable
private fun IntroGenderPreview() {
    val genderValues = listOf(
        GenderUiElement(ConceptType.MAN, "Male"),
        GenderUiElement(ConceptType.WOMAN, "Female"),
        GenderUiElement(ConceptType.PERSON, "Duck")
    )
    // The selection starts as a new "Male" element, not one of the list instances. Whether that
    // row shows as selected depends on how GenderUiElement defines equality.
    val selected = remember {
        mutableStateOf(
            GenderUiElement(
                ConceptType.MAN,
                "Male"
            )
        )
    }
    // All callbacks are empty, so tapping a row or Done in this sample changes nothing.
    IntroGenderCompose(
        genderValues = genderValues,
        selected = selected,
        mode = AvatarMode.Individual,
        onBack = {},
        onGenderSelected = {},
        onContinue = {}
    )
}
