/*
 * Builds a full-screen consent screen in Compose: a fixed-height header with an optional back
 * icon, a scrollable block with a shield image, title and description, and a bottom panel with
 * term links and accept and decline buttons. The caller supplies all behaviour through lambdas.
 * The back icon and the decline button both call onDismiss, so the caller cannot tell them apart.
 * termsLinks builds one sentence from a format string and routes each link tap to its own callback
 * by comparing the tapped link with the two it created.
 */
package com.dravelin.featureConsent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.LinkText
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.TextWithHyperlink
import com.dravelin.libUiComponents.Type
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

/**
 * All actions are passed in as callbacks and the screen holds no state of its own, so accepting,
 * declining or following a link only has an effect through the caller's lambdas.
 */
@Composable
internal fun consentView(
    showBackButton: Boolean,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onAiToU: () -> Unit
) {
    // Theme colors and typography are read once here and shared by every child below, including
    // the header, content and terms panel.
    val colors = currentLighthouseColors()
    val typography = currentLighthouseTypography()

    // The middle column has weight 1, so it takes the height left after the 88dp header and the
    // terms panel. Because it also scrolls, long text scrolls while the links and buttons stay
    // pinned at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Back button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
                .padding(start = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // When showBackButton is false the 88dp box still renders, empty. The title and
            // description therefore sit at the same height in both cases.
            if (showBackButton) {
                // The icon has a null content description and calls onDismiss when tapped; its
                // test tag lets UI tests find it.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(28.dp)
                        .clickable(onClick = {
                            onDismiss.invoke()
                        })
                        .testTag("backButton"),
                    painter = painterResource(id = R.drawable.ic_back),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colors.contentPrimary),
                    contentDescription = null
                )
            }
        }

        // Main content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0F)
                .padding(start = 24.dp, end = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Aligned to the start edge, so the shield lines up with the left edge of the title
            // and description below it.
            Image(
                modifier = Modifier
                    .align(Alignment.Start),
                painter = painterResource(id = R.drawable.consent_shield),
                contentDescription = null
            )

            Spacer(modifier = Modifier.size(8.dp))

            Text(
                text = stringResource(R.string.BipaConsentDialogTitle),
                color = colors.contentPrimary,
                style = typography.ltxTitle2
            )

            Spacer(modifier = Modifier.size(6.dp))

            Text(
                text = stringResource(R.string.BipaConsentDialogDescription),
                color = colors.contentSecondary,
                style = typography.ltxBody2
            )
        }

        // Terms section
        Column(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .fillMaxWidth()
                .background(colors.backgroundSecondary)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            /**
             * Term links
             */
            termsLinks(
                onPrivacyPolicy = onPrivacyPolicy,
                onAiToU = onAiToU
            )

            // Sets a 24dp gap between the term links and the accept button.
            Spacer(modifier = Modifier.size(24.dp))

            /**
             * Accept button
             */
            Button(
                size = Size.Large,
                prominence = Prominence.Primary,
                type = Type.Tint,
                text = stringResource(R.string.ConsentAcceptButton),
                onClick = onAccept,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("acceptButton")
            )

            // The decline button below uses onDismiss, the same callback as the back icon.
            Spacer(modifier = Modifier.size(8.dp))

            /**
             * Decline button
             */
            Button(
                size = Size.Large,
                prominence = Prominence.Secondary,
                type = Type.Tint,
                text = stringResource(R.string.consent_dialog_reqtut_decline_button),
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("declineButton")
            )
        }
    }
}


/**
 * Builds a single footnote sentence with two tappable links and forwards each tap to either
 * onPrivacyPolicy or onAiToU.
 */
@Composable
internal fun termsLinks(
    onPrivacyPolicy: () -> Unit,
    onAiToU: () -> Unit,
) {
    // Each LinkText pairs its visible text with an annotation. These same values are listed in
    // links and matched again in onClick, so any link added here must be handled in both places.
    val linkTermsOfUse = LinkText(
        text = stringResource(R.string.Terms_Of_Use_Link),
        annotation = "Privacy"
    )
    val linkAIToU = LinkText(
        text = "AI ToU",
        annotation = "AI"
    )

    val colors = currentLighthouseColors()
    val typography = currentLighthouseTypography()

    // Both link texts are substituted into the format string, so the displayed sentence contains
    // exactly the strings given in links. The base style uses contentPrimary, while link text uses
    // activeColor.
    TextWithHyperlink(
        fullText = stringResource(R.string.BipaConsentTermsFormatString, linkTermsOfUse.text, linkAIToU.text),
        links = listOf(linkTermsOfUse, linkAIToU),
        style = typography.ltxFootnote.copy(color = colors.contentPrimary),
        color = colors.activeColor,
        onClick = {
            when (it) {
                // The when has no else branch, so a tapped value that equals neither link is
                // ignored.
                linkTermsOfUse -> onPrivacyPolicy.invoke()
                linkAIToU -> onAiToU.invoke()
            }
        }
    )
}

/**
 * Shows the screen with the back icon visible and empty callbacks, so taps in the preview do
 * nothing.
 */
@Preview
@Composable
internal fun ConsentViewPreview() {
    consentView(
        showBackButton = true,
        onAccept = {},
        onDismiss = {},
        onPrivacyPolicy = {},
        onAiToU = {}
    )
}
