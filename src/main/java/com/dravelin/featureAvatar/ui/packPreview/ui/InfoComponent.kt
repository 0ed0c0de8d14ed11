/*
 * Shows a title above a description as start-aligned text in the on-brand color, with 24 dp
 * padding on each side; the extension at the end feeds a preview model's fields into it.
 */
package com.dravelin.featureAvatar.ui.packPreview.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.featureAvatar.ui.packPreview.data.IntroPreviewUiModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

@Composable
fun InfoComponent(title: String, description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        // The test tags let UI tests find the title and description by fixed names.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("introPreviewTitle"),
            color = AppColor.getOnBrandColor(),
            style = AppTypography.displaySmall,
            textAlign = TextAlign.Start
        )
        // Top padding puts 16 dp between the description and the title.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .testTag("introPreviewDescription"),
            color = AppColor.getOnBrandColor(),
            style = AppTypography.titleSmall,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Passes the model's title and description through unchanged, so callers holding a model need not
 * unpack it.
 */
@Composable
fun IntroPreviewUiModel.Model.toInfoComponent(modifier: Modifier = Modifier) {
    InfoComponent(title, description, modifier)
}
