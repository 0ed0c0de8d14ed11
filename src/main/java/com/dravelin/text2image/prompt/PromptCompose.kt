/*
 * Builds the bottom prompt panel of the text-to-image screen. PromptView keeps the editable prompt
 * as local TextFieldValue state and feeds it to PromptMain. PromptMain lays out the text field,
 * the clear button, the tab icons and the generate button, then renders TabContent for whichever
 * tab the model marks visible. Text edits flow up to the caller as plain strings through
 * onPromptChanged, while tab taps, generate taps and item selections go straight to the caller's
 * callbacks. PromptView measures PromptMain's height so the intro can sit above the panel. The
 * model's isTabLoading switches the generate button to a spinner and overlays the tab area.
 */
package com.dravelin.text2image.prompt

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography
import com.dravelin.text2image.aspects.AspectRatio
import com.dravelin.text2image.aspects.AspectsTab
import com.dravelin.text2image.data.Tab
import com.dravelin.text2image.face.FacesUiModel
import com.dravelin.text2image.face.FacesTab
import com.dravelin.text2image.prompt.PromptUiModel.VisibleTab
import com.dravelin.text2image.style.StylesTab
import com.dravelin.text2image.style.StylesUiModel
import kotlinx.coroutines.android.awaitFrame

/**
 * Generate button that narrows to a 48 dp slot while loading. The width animates between the
 * text-based estimate and 48 dp, and the button fades out over 80 ms so that only the spinner
 * shows. The Button stays composed the whole time; only its alpha and enabled state change.
 */
@Composable
fun AnimatedLoaderButton(
    loading : Boolean,
    prompt: TextFieldValue,
    modifier: Modifier = Modifier ,
    onClick: () -> Unit
) {
    val buttonText = stringResource(id = R.string.Generate)
    val buttonSize = com.dravelin.libUiComponents.Size.Medium
    // For example, with loading false the target is the estimate from calculateButtonWidth. When
    // loading turns true, the target drops to 48.dp and animateDpAsState moves the width there
    // with its default spring instead of jumping.
    val desiredButtonWidth = if (!loading) {
        calculateButtonWidth(buttonText , buttonSize)
    } else {
        48.dp
    }

    val width: Dp by animateDpAsState(desiredButtonWidth, label = "animatedWidth")
    val alpha: Float by animateFloatAsState(targetValue = if (loading) 0f else 1f , tween(80), label = "animatedOpacity")

    Box(
        modifier = modifier
            .width(width)
            .height(buttonSize.height.dp),
        contentAlignment = Alignment.Center
    ) {
        if (loading) {
            // The spinner is drawn first, so the Button composed after it sits on top. While
            // loading, the Button's alpha is 0, which leaves the spinner visible underneath.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .testTag("Loader"),
                color = AppColor.getDisabledColor())
        }

        // Disabled while loading or when the prompt text is empty, so a blank prompt can't be
        // submitted and taps during loading do nothing.
        Button(
            size = buttonSize,
            prominence = Prominence.Primary,
            type = Type.Tint,
            text = buttonText,
            onClick = onClick,
            modifier = Modifier
                .alpha(alpha)
                .fillMaxWidth(),
            startIconRes = R.drawable.icon_magic_wand,
            enabled = !loading && prompt.text.isNotEmpty()
        )
    }

}

/**
 * Rough width estimate that assumes each character is half the font size wide. It uses the font
 * size number directly as dp. For example, an 8-character label at font size 16 gives 8 × 8 = 64,
 * and the paddings, icon spacing and the icon size are added to that.
 */
private fun calculateButtonWidth(text: String , size : com.dravelin.libUiComponents.Size) : Dp {
    // Calculate desired button width
    val charWidth = size.textStyle.fontSize.value / 2
    val textWidth = text.length * charWidth
    val totalSpacing = size.verticalPadding * 2 + size.horizontalPadding * 2 + size.iconSpacing
    return (textWidth + totalSpacing + size.iconSize).dp
}

/**
 * Draws nothing. It fills the None case in TabContent and is the content of the loading
 * AnimatedVisibility there.
 */
@Composable
fun EmptyTab() {
    Box(
        modifier = Modifier
    ) {}
}

/**
 * Intro block with the wand icon, a title and a subtitle, all in the brand color. PromptView shows
 * it only while the model's showIntro is true.
 */
@Composable
fun PromptIntro() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(24.dp)
        ) {
        Image(
            painter = painterResource(id = R.drawable.icon_magic_wand),
            contentDescription = null ,
            modifier = Modifier.size(44.dp) ,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppColor.brandColor)
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(text = stringResource(id = R.string.PromptIntroTitle), color = AppColor.brandColor , style = currentLighthouseTypography().ltxTitle1)
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = stringResource(id = R.string.PromptIntroSubtitle), color = AppColor.brandColor, style = currentLighthouseTypography().ltxBody1)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PromptMain(
    modifier: Modifier,
    showIntro: Boolean,
    prompt: TextFieldValue,
    tabIcons: PromptUiModel.TabIcons,
    onPromptChanged: (TextFieldValue) -> Unit,
    onGenerate: () -> Unit,
    onTabSelected: (Tab) -> Unit,
    onAction: @Composable  ()-> Unit,
    isTabLoading: Boolean
    ) {
    // Captured once from the first showIntro value: remember has no key, so later changes to
    // showIntro neither start nor cancel the focus request. PromptView passes focusOnStart here,
    // not the model's showIntro.
    val shouldRequestFocus: Boolean by remember { mutableStateOf(showIntro) }
    val focusRequester: FocusRequester = remember { FocusRequester() }
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    if (shouldRequestFocus) {
        // Keyed on the remembered FocusRequester, which never changes, so the focus request runs
        // at most once while this composable stays in composition.
        LaunchedEffect(key1 = focusRequester) {
            // Wait for the text field to be attached before focusing it
            awaitFrame()
            focusRequester.requestFocus()
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    // The interaction source is shared with BasicTextField, so every press release on the text
    // field selects the faces tab. Tapping into the prompt therefore switches the content below to
    // faces. The collection runs for as long as this composable stays composed.
    LaunchedEffect(key1 = interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Release -> {
                    onTabSelected(Tab.FACES)
                }
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppColor.surfaceColor,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .animateContentSize()
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp)) {
            Box(modifier = Modifier
                .padding(top = 8.dp)
                .weight(1f)
            ) {
                // Fixed at 48 dp high. The decorationBox draws the placeholder hint behind the
                // inner field only while the text is empty.
                BasicTextField(value = prompt,
                    onValueChange = onPromptChanged,
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .testTag("promptText")
                        .focusRequester(focusRequester),
                    textStyle = currentLighthouseTypography().ltxBody1.merge(
                        TextStyle(
                            color = AppColor.textColor,
                            textAlign = TextAlign.Start
                        )
                    ),
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(AppColor.highlightColor),
                    decorationBox = { innerTextField ->
                        if (prompt.text.isEmpty()) {
                            Text(
                                text = stringResource(id = R.string.PromptHint),
                                style = currentLighthouseTypography().ltxBody1.merge(
                                    TextStyle(
                                        color = AppColor.placeholderTextColor,
                                        textAlign = TextAlign.Start
                                    )
                                )
                            )
                        }
                        innerTextField()
                    }
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
            if (prompt.text.isNotEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.icon_clear_text) ,
                    contentDescription = null ,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Top)
                        .clickable {
                            // Clears through the same callback as typing, so PromptView's state
                            // and the caller's string both become empty. The new value puts the
                            // cursor at 0.
                            onPromptChanged(TextFieldValue(""))
                        }
                        .testTag("clearButton"),
                    contentScale = ContentScale.Fit ,
                    colorFilter = ColorFilter.tint(AppColor.brandColor)
                )
            }
        }
        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)) {
            Row(modifier = Modifier.align(Alignment.CenterStart)) {
                TabIcon(modifier = Modifier.testTag("facesTab"), tab = Tab.FACES, icon = tabIcons.faceIcon, onTabSelected)
                Spacer(modifier = Modifier.size(12.dp))
                TabIcon(modifier = Modifier.testTag("stylesTab"), tab = Tab.STYLES, icon = tabIcons.stylesIcon, onTabSelected)
                Spacer(modifier = Modifier.size(12.dp))
                TabIcon(modifier = Modifier.testTag("aspectsTab"), tab = Tab.ASPECTS, icon = tabIcons.aspectIcon, onTabSelected)
            }
                // Hides the keyboard before calling onGenerate. The loading flag comes from the
                // model's isTabLoading, so the button shows a spinner whenever that flag is set.
                AnimatedLoaderButton(loading = isTabLoading , prompt = prompt, modifier = Modifier.align(Alignment.CenterEnd) ) {
                                keyboardController?.hide()
                                onGenerate()
                            }
        }

        // Slot for content under the controls, which PromptView fills with TabContent.
        // animateContentSize on the Column animates the panel's height as that content changes.
        onAction()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PromptView(
    model: State<PromptUiModel>,
    focusOnStart: Boolean,
    onGenerate: () -> Unit,
    onPromptChanged: (String) -> Unit,
    onTabSelected: (Tab) -> Unit,
    onAddFacesClick: () -> Unit,
    onFaceSelected: (FacesUiModel.Faces.Face) -> Unit,
    onAspectSelected: (AspectRatio) -> Unit,
    onStyleCategorySelected: (StylesUiModel.CategoryTab) -> Unit,
    onStyleSelected: (StylesUiModel.StyleCell) -> Unit,
) {

    // The prompt state is keyed on initialPrompt. When the model delivers a different
    // initialPrompt, local edits are dropped and the field resets to the new text with the cursor
    // after its last character; for example, "cat" gives selection 3..3. A null initialPrompt
    // gives an empty field.
    val initialPrompt: String? = model.value.initialPrompt
    var prompt: TextFieldValue by remember(initialPrompt) {
        val text = initialPrompt ?: ""
        mutableStateOf(TextFieldValue(text, TextRange(text.length)))
    }

    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    Box(modifier = Modifier
        .fillMaxSize()
        .padding(top = 60.dp)
    ) {
        val density = LocalDensity.current
        // Height of the prompt panel, used to keep the intro above it
        var promptHeight: Dp by remember { mutableStateOf(0.dp) }
        // The intro box is padded from the bottom by the measured panel height, so it sits just
        // above the panel, and tapping it hides the keyboard. promptHeight starts at 0, so the
        // intro overlaps the panel until the first measurement arrives.
        Box(modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = promptHeight)
            .clickable { 
                keyboardController?.hide()
            }
        ) {
            if (model.value.showIntro) {
                PromptIntro()
            }
        }
        Box(modifier = Modifier
            .align(Alignment.BottomCenter)
        ) {
            // Each layout pass of the panel writes its height in dp back to promptHeight, which
            // recomposes the intro box; for example, a 480 px panel at density 3.0 gives 160.dp of
            // padding. Text edits first update the local TextFieldValue, which keeps selection and
            // composition, and only the plain text goes to the caller.
            PromptMain(modifier = Modifier.onGloballyPositioned { coordinates ->
                    promptHeight = with(density) { coordinates.size.height.toDp() }
                },
                showIntro = focusOnStart,
                prompt = prompt,
                tabIcons = model.value.tabIcons,
                onPromptChanged = { textFieldValue: TextFieldValue ->
                    prompt = textFieldValue
                    onPromptChanged(prompt.text)
                },
                onGenerate = onGenerate,
                onTabSelected = onTabSelected,
                onAction = { TabContent(model, onAspectSelected, onAddFacesClick, onFaceSelected, onStyleCategorySelected , onStyleSelected) },
                isTabLoading =  model.value.isTabLoading
            )
        }
    }
}




/**
 * Each tab icon is a 24 dp clickable image that reports its tab and then hides the keyboard. The
 * caller's modifier, carrying its test tag, goes on the wrapping Box. The shared size and click
 * handling go on the image itself, which gets its own variant tag.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TabIcon(modifier : Modifier = Modifier, tab: Tab, icon: PromptUiModel.TabIcon, onTabSelected: (Tab) -> Unit) {
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    val baseModifier: Modifier = Modifier
        .size(24.dp)
        .clickable {
            onTabSelected(tab)
            keyboardController?.hide()
        }

    // The variants differ in source and shape. DrawableIcon is tinted with the warning color when
    // selected and the brand color otherwise. BitmapIcon is a local bitmap cropped into a circle.
    // RemoteImageIcon loads its path through Coil's async painter and is clipped to a circle. Only
    // the drawable variant reflects selection.
    when (icon) {
        is PromptUiModel.TabIcon.DrawableIcon -> {
            Box(modifier = modifier
                .wrapContentSize()
            ) {
                Image(painter = painterResource(id = icon.drawableRes),
                    contentDescription = null,
                    modifier = baseModifier.testTag("drawableIcon"),
                    contentScale = ContentScale.Fit,
                    colorFilter = if (icon.isSelected) ColorFilter.tint(AppColor.warningColor) else ColorFilter.tint(AppColor.brandColor)
                )
            }
        }
        is PromptUiModel.TabIcon.BitmapIcon -> {
            Box(modifier = modifier
                .wrapContentSize()
            ) {
                Image(bitmap =  icon.bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = baseModifier
                        .clip(CircleShape)
                        .testTag("bitmapIcon"),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        is PromptUiModel.TabIcon.RemoteImageIcon -> {
            Box(modifier = modifier
                .wrapContentSize()
            ) {
                Image(painter = rememberAsyncImagePainter(model = icon.path),
                    contentDescription = null,
                    modifier = baseModifier
                        .clip(CircleShape)
                        .testTag("remoteIcon"),
                    contentScale = ContentScale.Fit,
                )
            }

        }
    }
}

/**
 * Shows the visible tab's content, read from the model on each recomposition, and overlays the
 * loading content. Because the Column is composed after the tab inside the same Box, it draws over
 * it. The onAction parameter is wired to FacesTab's add-faces click.
 */
@Composable
fun TabContent(
    state: State<PromptUiModel>,
    onAspectRatioSelected: (AspectRatio) -> Unit,
    onAction: () -> Unit,
    onFaceSelected: (FacesUiModel.Faces.Face) -> Unit,
    onCategorySelected: (StylesUiModel.CategoryTab) -> Unit,
    onStyleSelected: (StylesUiModel.StyleCell) -> Unit,
    modifier : Modifier = Modifier ) {

    Box(modifier = modifier) {
        // The when is exhaustive over VisibleTab, and each branch passes on the model carried by
        // that tab case.
        when (val tab = state.value.visibleTab) {
            VisibleTab.None -> EmptyTab()
            is VisibleTab.Aspect -> AspectsTab(model = tab.model, onAspectSelected = onAspectRatioSelected)
            is VisibleTab.Faces -> FacesTab(model = tab.model, onAddFacesClick = onAction, onFaceSelected = onFaceSelected)
            is VisibleTab.Style -> StylesTab(model = tab.model, onStyleCategorySelected = onCategorySelected, onStyleSelected = onStyleSelected)
        }
        Column {
            // The footer covers the tab while it loads: it appears with no enter animation and
            // fades out when isTabLoading turns false.
            AnimatedVisibility(visible = state.value.isTabLoading, enter = EnterTransition.None, exit = fadeOut()) {
                EmptyTab()
            }
        }

    }

}
