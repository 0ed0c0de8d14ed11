/*
 * Two composables build terms-and-conditions paragraphs by filling resource placeholders with link
 * labels. Each passes the finished text and the same LinkText list to TextWithHyperlink.
 * TextWithHyperlink reports the clicked LinkText back, and a remembered when-block maps it to a
 * callback. The face-swap variant also prepends a second paragraph and renumbers the placeholders
 * so that an extra privacy link comes first.
 */
package com.dravelin.libUiComponents.terms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.dravelin.libUiComponents.LinkText
import com.dravelin.libUiComponents.R
import com.dravelin.libUiComponents.TextWithHyperlink

@Composable
fun AiTAndCText(
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
) {
    val touTag = "ToU"
    // Label and tag are the same string here.
    val touText = LinkText(touTag, touTag)

    val ttiTouTag = "TTI"
    val ttiTouText = LinkText("AI ToU", ttiTouTag)

    val privacyTag = "Privacy"
    val privacyText = LinkText(stringResource(R.string.privacy_policy), privacyTag)

    val placeholders = listOf(touText, ttiTouText, privacyText)
    // The list order decides which placeholder gets which label: touText fills %1, ttiTouText
    // fills %2 and privacyText fills %3.
    val formatArgs = placeholders.map { it.text }.toTypedArray()
    val text = stringResource(R.string.ai_tou_with_privacy_and_medias, *formatArgs)

    // The lambda is rebuilt only when a link or callback changes. A LinkText matching no branch is
    // ignored.
    val onLinkClick: (LinkText) -> Unit = remember(
        touText, onOpenTou, ttiTouText, onOpenTtiTou, privacyText, onOpenPrivacyPolicy
    ) {
        { clicked ->
            when (clicked) {
                touText -> onOpenTou()
                ttiTouText -> onOpenTtiTou()
                privacyText -> onOpenPrivacyPolicy()
            }
        }
    }

    TextWithHyperlink(
        fullText = text,
        links = placeholders,
        style = textStyle,
        modifier = modifier,
        onClick = onLinkClick
    )
}

@Composable
fun FaceSwapTAndCText(
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
) {
    val touTag = "ToU"
    val touText = LinkText(touTag, touTag)

    val ttiTouTag = "TTI"
    val ttiTouText = LinkText("AI ToU", ttiTouTag)

    val privacyTag = "Privacy"
    val privacyText1st = LinkText(stringResource(R.string.privacy_policy), privacyTag)

    // A separate tag keeps the two privacy entries apart even though their labels are the same.
    val privacyTag2nd = "Privacy2"
    val privacyText2nd = LinkText(stringResource(R.string.privacy_policy), privacyTag2nd)

    // This order sets the numbering: privacyText1st fills %1 and privacyText2nd fills %4.
    val placeholders = listOf(privacyText1st, touText, ttiTouText, privacyText2nd)
    val formatArgs = placeholders.map { it.text }.toTypedArray()
    // Shift the placeholders up by one so that %1 is left for the leading privacy link.
    var text = stringResource(R.string.ai_tou_with_privacy_and_medias)
        .replace("%3", "%4").replace("%2","%3").replace("%1","%2")

    text = stringResource(R.string.ai_processes_component_text) + "\n\n" + text

    // Formatting once after joining means a %1 in the prefix and the renumbered %2 to %4 are
    // filled together from formatArgs.
    val fullText = String.format(text, *formatArgs)

    val onLinkClick: (LinkText) -> Unit = remember(
        touText, onOpenTou, ttiTouText, onOpenTtiTou, privacyText1st, privacyText2nd, onOpenPrivacyPolicy
    ) {
        { clicked ->
            when (clicked) {
                touText -> onOpenTou()
                ttiTouText -> onOpenTtiTou()
                // Both privacy links open the same policy.
                privacyText1st, privacyText2nd -> onOpenPrivacyPolicy()
            }
        }
    }

    TextWithHyperlink(
        fullText = fullText,
        links = placeholders,
        style = textStyle,
        modifier = modifier,
        onClick = onLinkClick
    )
}
