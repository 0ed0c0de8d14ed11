/*
 * Draws a modal alert over a dimmed scrim in Jetpack Compose. LTAlert fades the dialog in and out
 * as the requested state changes, and it reports each state the animation settles on. Inside the
 * scrim, AlertContent lays out a rounded 320dp card with optional media, a title, an optional
 * subtitle, a stack of buttons chosen by the AlertActionType subtype, and an optional footnote.
 * Subtitle and footnote text can carry tappable links, which TextWithHyperlink underlines and tags
 * with each annotation's uuid. Every button goes through LTButton, which sets the shape, minimum
 * height, padding and an optional leading icon.
 */
package com.dravelin.lighthouse_app

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.dravelin.lighthouse.Elevation
import com.dravelin.lighthouse.getColors
import com.dravelin.lighthouse.getType

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.collectLatest

@Composable
fun LTAlert(
  requestedState: AlertDialogState,
  onStateApplied: (AlertDialogState) -> Unit,
  titleText: String,
  alertActionType: AlertActionType,
  media: AlertMedia? = null,
  subtitleText: Text? = null,
  footnoteText: Text? = null,
  onScrimClick: (() -> Unit)? = null
) {
  // Starts at HIDE each time LTAlert enters composition, so even a first requestedState other than
  // HIDE animates in from hidden rather than appearing at once.
  val visibility = remember { mutableStateOf(AlertDialogState.HIDE) }
  val transition = updateTransition(visibility.value, "visibility-transition")
  // Copies each new requested state into the transition's target after composition; the transition
  // then animates from its current state toward it.
  LaunchedEffect(requestedState) { visibility.value = requestedState }
  // Keeps the latest callback without restarting the collector below when the caller passes a new
  // lambda.
  val currentOnStateApplied = rememberUpdatedState(onStateApplied)
  // Reports every state the transition reaches, skipping the initial one.
  LaunchedEffect(Unit) {
    // The transition's currentState changes only when an animation reaches its target, so each
    // state is reported after its fade finishes; drop(1) discards the starting HIDE.
    snapshotFlow { transition.currentState }
      .drop(1).collectLatest { currentOnStateApplied.value(it) }
  }
  // Visible for any state other than HIDE; while fading out toward HIDE the content stays composed
  // until the transition arrives there.
  transition.AnimatedVisibility(visible = { it != AlertDialogState.HIDE }, enter = fadeIn(), exit = fadeOut()) {
    AlertScrim(onScrimClick) {
      AlertContent(media, titleText, subtitleText, alertActionType, footnoteText)
    }
  }
}

@Composable
fun LTButton(
  onClick: (() -> Unit)?,
  text: String?,
  appearance: ButtonAppearance,
  modifier: Modifier = Modifier,
  @DrawableRes iconRes: Int? = null,
  enabled: Boolean = true
) {
  val shape = RoundedCornerShape(24.dp)

  // Colors are read before reset() is called on the appearance, so this button uses the values the
  // appearance held at that moment.
  val colors = appearance.getColors()
  appearance.reset()

  // A null onClick still leaves the button enabled, and a tap simply does nothing. The button is
  // at least 48dp tall, and elevation = null removes the Material elevation.
  Button(
    onClick = { onClick?.invoke() },
    modifier = modifier
      .wrapContentHeight()
      .height(IntrinsicSize.Min)
      .defaultMinSize(minHeight = 48.dp),
    enabled = enabled,
    elevation = null,
    shape = shape,

    colors = colors,
    contentPadding = PaddingValues(12.dp)
  ) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
      // When given, the icon is 24dp, has no content description, and is separated from the label
      // by a 10dp gap.
      if (iconRes != null) {
        Image(
          painter = painterResource(iconRes),
          contentDescription = null,
          modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(10.dp))
      }
      // A null text renders as an empty label.
      Text(
        text = text ?: "",
        textAlign = TextAlign.Center,
        style = getType().button,
      )
    }
  }
}

@Composable
fun Media(media: AlertMedia) {
  val modifier = Modifier.padding(horizontal = 16.dp)
  // No kind of media is drawn here; reaching this point fails.
  throw NullPointerException()
}

@Composable
fun TitleText(title: String) {
  // Centered title in the primary text color, inset 24dp on each side.
  Text(
    text = title,
    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
    color = getColors().textPrimary,
    textAlign = TextAlign.Center,
    style = getType().title,
  )
}

@Composable
fun SubtitleText(subtitle: Text) {
  // Plain and linked subtitles share the 24dp side insets, the secondary color and the subtitle
  // style; any other Text kind draws nothing.
  when (subtitle) {
    is Text.Simple -> {
      Text(
        text = subtitle.text,
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        color = getColors().textSecondary,
        textAlign = TextAlign.Center,
        style = getType().subtitle,
      )
    }

    is Text.Annotated -> {
      TextWithHyperlink(
        subtitle,
        getType().subtitle,
        getColors().textSecondary,
        TextAlign.Center,
        Modifier.padding(start = 24.dp, end = 24.dp)
      )
    }

    else -> {}
  }
}

@Composable
fun FootnoteText(footnote: Text) {
  // Same branching as SubtitleText, differing only in the footnote type style.
  when (footnote) {
    is Text.Simple -> {
      Text(
        text = footnote.text,
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        color = getColors().textSecondary,
        textAlign = TextAlign.Center,
        style = getType().footnote,
      )
    }

    is Text.Annotated -> {
      TextWithHyperlink(
        footnote,
        getType().footnote,
        getColors().textSecondary,
        TextAlign.Center,
        Modifier.padding(start = 24.dp, end = 24.dp)
      )
    }

    else -> {}
  }
}

@Composable
fun AlertButtons(alertActionType: AlertActionType) {
  // Picks the button stack by subtype; a subtype not listed here renders no buttons.
  when (alertActionType) {
    is AlertActionType.Single -> LTAlertSingle(alertActionType)
    is AlertActionType.Multiple -> LTAlertMultiple(alertActionType)
    is AlertActionType.ConfirmOnly -> LTAlertConfirmOnly(alertActionType)
    is AlertActionType.Destructive -> LTAlertDestructive(alertActionType)
    else -> {}
  }
}

@Composable
fun TextWithHyperlink(
  annotatedText: Text.Annotated,
  style: TextStyle,
  color: Color,
  textAlign: TextAlign,
  modifier: Modifier = Modifier,
) {
  // Color and paragraph alignment are registered before the text is appended, and their ranges
  // still span the whole appended text because they use its length.
  val str = buildAnnotatedString {
    addStyle(SpanStyle(color = color), start = 0, end = annotatedText.text.length)
    addStyle(ParagraphStyle(textAlign = textAlign), start = 0, end = annotatedText.text.length)
    append(annotatedText.text)
    annotatedText.annotations.forEach { annotation ->
      val start = annotatedText.text.indexOf(annotation.linkText)
      val end = start + annotation.linkText.length
      // A link text missing from the text gives start -1, so this throws IllegalArgumentException
      // during composition.
      require(start >= 0 && end <= annotatedText.text.length) { "Link text must be contained in the text." }

      addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
      // Tags the range with the annotation's uuid so that a tap can be mapped back to its
      // annotation object.
      addStringAnnotation(tag = "LINK_TAG", annotation.uuid, start, end)
    }
  }

  // On a tap, looks up the LINK_TAG annotation covering the tapped character offset; taps outside
  // any link do nothing. If two annotations share a uuid, the first one in the list receives the
  // click.
  ClickableText(
    text = str,
    modifier = modifier,
    style = style,
    onClick = { offset ->
      str.getStringAnnotations(tag = "LINK_TAG", offset, offset).firstOrNull()?.let { stringAnnotation ->
        val actualAnnotation = annotatedText.annotations.firstOrNull { it.uuid == stringAnnotation.item }
        actualAnnotation?.let { annotatedText.onAnnotationClick(it) }
      }
    }
  )
}

@Composable
fun LTAlertSingle(action: AlertActionType.Single) {
  // Two full-width buttons stacked 12dp apart, brand-filled above neutral-tinted, each inset 16dp
  // from the card edges.
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    LTButton(
      null,
      null,
      ButtonAppearance.brandFilled(),
      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),

    )
    Spacer(
      modifier = Modifier.height(12.dp)
    )
    LTButton(
      null,
      null,
      ButtonAppearance.neutralTinted(),

      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),

    )
  }
}

@Composable
fun LTAlertMultiple(action: AlertActionType.Multiple) {
  // Three full-width buttons 12dp apart: two brand-tinted ones, then a neutral-tinted one at the
  // bottom.
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    LTButton(
      null,
      null,
      ButtonAppearance.brandTinted(),

      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),

    )
    Spacer(
      modifier = Modifier.height(12.dp)
    )
    LTButton(
      null,
      null,
      ButtonAppearance.brandTinted(),

      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),

    )
    Spacer(
      modifier = Modifier.height(12.dp)
    )
    LTButton(
      null,
      null,
      ButtonAppearance.neutralTinted(),

      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),

    )
  }
}

@Composable
fun LTAlertConfirmOnly(action: AlertActionType.ConfirmOnly) {
  // One brand-filled button that takes its click handler and label from the action.
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    LTButton(
      action.onClick,
      action.text,
      ButtonAppearance.brandFilled(),

      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),

    )
  }
}

@Composable
fun LTAlertDestructive(action: AlertActionType.Destructive) {
  // A destructive-filled button above a neutral-tinted one, 12dp apart.
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    LTButton(
      null,
      null,
      ButtonAppearance.destructiveFilled(),

      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),

    )
    Spacer(
      modifier = Modifier.height(12.dp)
    )
    LTButton(
      null,
      null,
      ButtonAppearance.neutralTinted(),

      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),

    )
  }
}

@Composable
fun AlertScrim(onClick: (() -> Unit)?, content: @Composable () -> Unit) {
  // Fills the screen with black at 32% opacity and centers the content; the scrim is made
  // clickable only when onClick is non-null.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(color = Color.Black.copy(alpha = 0.32f))
      .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
    contentAlignment = Alignment.Center
  ) {
    content.invoke()
  }
}

@Composable
fun AlertContent(
  media: AlertMedia?,
  titleText: String,
  subtitleText: Text?,
  alertActionType: AlertActionType,
  footnoteText: Text?
) {
  // Caps the card at 80% of screen height, for example 640dp on an 800dp-tall screen. The padding
  // comes first in the chain, so it sits outside the 320dp-wide card that the shadow and
  // background below are drawn on.
  val sheetMaxHeight = (LocalConfiguration.current.screenHeightDp * 0.8f).dp
  val modifier = Modifier
    .padding(horizontal = 24.dp, vertical = 40.dp)
    .heightIn(max = sheetMaxHeight)
    .width(320.dp)

  Box(
    modifier = modifier
      .shadow(
        Elevation.Elevation32.value,
        RoundedCornerShape(32.dp)
      )
      .background(getColors().surface, RoundedCornerShape(32.dp))
      // Consumes taps on the card so they don't reach the scrim behind it.
      .clickable(interactionSource = MutableInteractionSource(), indication = null) {},
    contentAlignment = Alignment.TopStart
  ) {
    Column(
      modifier = Modifier.align(Alignment.BottomCenter),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top
    ) {
      // Leaves less top space when media leads the card.
      Spacer(Modifier.height(if (media != null) 16.dp else 24.dp))
      // With weight and fill = false, this block shrinks to the height left after the buttons,
      // footnote and spacers. When the card reaches its cap, only the media, title and subtitle
      // scroll, and the buttons stay visible. Short content keeps its natural height.
      Column(
        modifier = Modifier
          .weight(1f, fill = false)
          .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
      ) {
        if (media != null) {
          Media(media)
          Spacer(Modifier.height(24.dp))
        }
        TitleText(titleText)
        if (subtitleText != null) {
          Spacer(modifier = Modifier.height(8.dp))
          SubtitleText(subtitleText)
        }
      }
      Spacer(modifier = Modifier.height(24.dp))
      AlertButtons(alertActionType)
      // The footnote goes 16dp below the buttons and is shown only when provided.
      if (footnoteText != null) {
        Spacer(modifier = Modifier.height(16.dp))
        FootnoteText(footnoteText)
      }
      Spacer(Modifier.height(16.dp))
    }
  }
}
