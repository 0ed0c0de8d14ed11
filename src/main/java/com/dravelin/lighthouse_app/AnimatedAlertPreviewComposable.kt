/*
 * Builds an IDE preview of the alert, with a message containing two clickable annotations, wrapped
 * in LighthouseTheme.
 */
package com.dravelin.lighthouse_app

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dravelin.lighthouse.LighthouseTheme

@Preview(showSystemUi = true)
@Composable
private fun AnimatedAlertPreview() {
    val termsOfUse = Annotation.create("Terms of use")
    val privacy = Annotation.create("Privacy Policy")
    val annotations = listOf(termsOfUse, privacy)
    // The handler matches clicks against these two values, so it must get the same ones listed in
    // annotations.
    val onClick = AnnotationClickHandler(termsOfUse, privacy)
    val annotatedText = Text.Annotated(annotations = annotations, onClick = onClick)
    LighthouseTheme {
        AnimatedAlertPreviewContent(annotatedText)
    }
}
