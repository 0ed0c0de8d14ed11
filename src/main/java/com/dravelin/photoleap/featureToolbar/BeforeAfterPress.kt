/*
 * Brackets a press gesture with start and end callbacks; the offset argument is ignored.
 */
package com.dravelin.photoleap.featureToolbar

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

internal suspend fun PressGestureScope.beforeAfterPress(
    offset: Offset,
    onPressStart: () -> Unit,
    onPressEnd: () -> Unit,
) {
    onPressStart()
    try {
        awaitRelease()
    } finally {
        onPressEnd()
    }
}
