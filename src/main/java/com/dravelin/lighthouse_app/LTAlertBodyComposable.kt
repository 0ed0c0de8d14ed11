/*
 * Composable that passes its five alert parts, in the same order, straight to AlertContent.
 */
package com.dravelin.lighthouse_app

import androidx.compose.runtime.Composable

@Composable
internal fun LTAlertBodyComposable(
    media: AlertMedia,
    title: String,
    message: Text,
    actionType: AlertActionType,
    footer: Text
) {
    AlertContent(media, title, message, actionType, footer)
}
