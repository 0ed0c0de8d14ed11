/*
 * Draws a full-screen uploading state: an action bar with no items on top, and below it a column
 * that centers an optional header, a message and a spinning progress indicator. Both texts come
 * from string resource ids, and the header is left out when its id is null. A private preview
 * renders the screen with the loading and photo-upload strings.
 */
@file:JvmName("UploadingScreenComposeKt")

package com.dravelin.featureAvatar.ui.createJob

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.featureAvatar.R
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.DarkActionBar

@Composable
public fun UploadingScreen(@StringRes header: Int?, @StringRes message: Int) {
    // The test tag "UploadScreen" lets UI tests find the whole screen.
    Column(
        modifier = Modifier
            .testTag("UploadScreen")
            .fillMaxSize()
            .background(AppColor.getTextPrimaryColor()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        DarkActionBar(items = emptyList(), null)
        // weight(1f) lets this column take all the height left under the action bar. Its
        // "progress" tag is what tests can match.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(16.dp)
                .fillMaxHeight()
                .testTag("progress"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // When the header is null, the 8 dp spacer below is still drawn, so the message keeps
            // its gap at the top.
            if (header != null) {
                Text(
                    text = stringResource(id = header),
                    modifier = Modifier.fillMaxWidth(1f),
                    color = AppColor.getOnBrandColor(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.displayMedium
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // align(CenterHorizontally) overrides the column's Start alignment for this child
            // only. The header is centered another way, by filling the width and centering its
            // text.
            Text(
                text = stringResource(id = message),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColor.getSurfaceColor(),
                style = AppTypography.titleLarge
            )
            Spacer(modifier = Modifier.height(42.dp))
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColor.getDisabledColor()
            )
            // Center arrangement centers the whole group including this trailing spacer. The
            // visible content therefore sits about 70 dp above the true middle, which is half of
            // 140 dp.
            Spacer(modifier = Modifier.height(140.dp))
        }
    }
}

/**
 * The preview passes both ids, so the header branch is shown.
 */
@Composable
private fun UploadingScreenPreview() {
    UploadingScreen(
        R.string.ALL_UI_Loading,
        R.string.Photo_Upload
    )
}
