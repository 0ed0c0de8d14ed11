/*
 * Requests a set of runtime permissions and, while any is still denied, fades in a dark bar saying
 * photo access is needed, with a button that opens settings. PermissionGranterCompose keeps a
 * remembered transition state that an effect flips whenever the all-granted flag changes. The
 * effect either notifies the caller and starts the request, or reports that everything was
 * granted. MakeDisplaySettings draws the bar and passes its button click straight to the caller's
 * settings callback.
 */
package com.dravelin.featureImagePicker.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.dravelin.featureImagePicker.R

/**
 * The bar fills the space left inside 10dp of padding. The text takes the leftover width through
 * weight, which keeps the button pinned to the end of the row.
 */
@Composable
fun MakeDisplaySettings(onClick: () -> Unit) {
    Box(modifier = Modifier
        .padding(10.dp)
        .fillMaxSize()) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxSize()
                .background(Color(0xFF202023), RoundedCornerShape(28.dp))
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 26.dp, vertical = 15.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.need_access_to_photo),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically),
                    color = Color.White
                )
                // The transparent background, null elevation and zero-width transparent border
                // leave only the button's label visible.
                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    elevation = null,
                    border = BorderStroke(0.dp, SolidColor(Color.Transparent)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                ) {
                    Text(text = stringResource(id = R.string.settings))
                }
            }
        }
    }
}

/**
 * This no-argument overload draws the same bar with a click that does nothing.
 */
@Composable
private fun MakeDisplaySettings() {
    MakeDisplaySettings(onClick = {})
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionGranterCompose(
    permissionState: MultiplePermissionsState,
    onShownPermissionRequester: () -> Unit,
    onGranted: () -> Unit,
    onSettings: () -> Unit
) {
    // The state is remembered across recompositions and starts false, so the bar stays hidden
    // until the effect below sets its target.
    val state = remember {
        MutableTransitionState(false)
    }

    // The effect reruns only when allPermissionsGranted changes. On first show with the flag
    // false, the bar's target becomes visible and the request is launched. If the user then grants
    // everything, the flag turns true, the effect reruns, hides the bar and calls onGranted. If
    // the user denies, the flag stays false, so no new request is launched and the settings bar
    // stays up.
    LaunchedEffect(key1 = permissionState.allPermissionsGranted) {
        state.targetState = !permissionState.allPermissionsGranted
        if (!permissionState.allPermissionsGranted) {
            // The caller is told before the system request is launched.
            onShownPermissionRequester.invoke()
            permissionState.launchMultiplePermissionRequest()
        } else {
            onGranted.invoke()
        }
    }

    // Visibility follows the target state, not the current one. The enter fade waits 500ms and
    // then runs for 1500ms, while the exit fade takes 500ms.
    AnimatedVisibility(
        visible = state.targetState,
        enter = fadeIn(tween(1500, delayMillis = 500)),
        exit = fadeOut(tween(durationMillis = 500))
    ) {
        MakeDisplaySettings(onClick = onSettings)
    }
}
