/*
 * Shows a padded, full-width, start-aligned title and description. An extension on
 * IntroPreviewUiModel.Model passes the model's two string resource IDs and a modifier to
 * InfoComponent. InfoComponent resolves the strings with stringResource during composition and
 * styles both with the shared app color and typography.
 */
package com.dravelin.featureYouniverse.ui.preview.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dravelin.featureYouniverse.ui.preview.data.IntroPreviewUiModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

@Composable
fun IntroPreviewUiModel.Model.toInfoComponent(modifier: Modifier = Modifier) {
    InfoComponent(
        titleRes = titleRes,
        descriptionRes = descriptionRes,
        modifier = modifier
    )
}

@Composable
fun InfoComponent(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // UI tests can look up the title and description by their test tags, so renaming a tag
        // breaks those lookups.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("introPreviewTitle"),
            color = AppColor.textColor(),
            style = AppTypography.titleStyle,
            textAlign = TextAlign.Start
        )

        // The 16.dp top padding separates the description from the title, inside the column's own
        // 24.dp horizontal and 36.dp vertical padding.
        Text(
            text = stringResource(descriptionRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .testTag("introPreviewDescription"),
            color = AppColor.textColor(),
            style = AppTypography.descriptionStyle,
            textAlign = TextAlign.Start
        )

    }
}
