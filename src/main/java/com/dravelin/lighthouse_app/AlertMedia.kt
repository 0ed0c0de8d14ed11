/*
 * Optional media for an alert: a composable slot plus an optional aspect ratio.
 */
package com.dravelin.lighthouse_app

import androidx.compose.runtime.Composable

data class AlertMedia(
    val aspectRatio: AlertMediaAspectRatio? = null,
    val content: (@Composable () -> Unit)? = null
)
