/*
 * Draws the face-selection overlay. Every face quad gets a staggered flash of chosen-style
 * targets, the current quad gets a fading unchosen target, and a Lottie effect plays over a quad
 * each time the key changes. SelectableItems holds the visibility and Lottie state and updates it
 * through LaunchedEffects keyed on its parameters. FadeInOutScale runs one flash per face and
 * restarts it whenever its key changes.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dravelin.featureFaceSwitch.R
import com.dravelin.libMaths.Quad
import com.dravelin.libUtil.extensions.toDp
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each time key changes, the content snaps to invisible at 1.2x scale and waits durationMillis. It
 * then fades in and shrinks to 1x over 300 ms, holds 500 ms and fades out over 1000 ms.
 */
@Composable
fun FadeInOutScale(key: Any,  durationMillis: Long, modifier: Modifier, content: @Composable (() -> Unit)) {
    val alpha = remember { Animatable( 0f) }
    val scale = remember { Animatable( 0f) }
    LaunchedEffect(key) {
        alpha.snapTo( 0f)
        scale.snapTo( 1.2f)
        delay(durationMillis)
        val alphaJob = launch {
            alpha.animateTo( 1f, tween(300))
            delay(500)
            alpha.animateTo( 0f, tween(1000))
        }
        launch {
            scale.animateTo( 1f, tween(300))
        }.join()
        alphaJob.join()
    }

    val _alpha = alpha.value
    val _scale = scale.value
    // Skips the graphics layer once scale has settled at exactly 1f.
    val m = if (_scale != 1f) modifier.alpha(_alpha).graphicsLayer(scaleX = _scale, scaleY = _scale)
    else modifier.alpha(_alpha)
    Box(modifier = m){
        content()
    }
}
@Composable
fun SelectableItems(quad: Quad?, delay: Long?, allFaces: List<Quad>, key:Long?){

    val visible = remember { mutableStateOf(false) }
    val lottieQuad = remember { mutableStateOf<Quad?>(null) }

    // Keyed on whether quad is null and on delay, so visibility changes only when one of those
    // changes, not when a non-null quad moves.
    LaunchedEffect(quad != null, delay){
        visible.value = (quad != null)
    }

    val lottieIsPlaying = remember { mutableStateOf(false) }
    val composition: LottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_effect)
    )

    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying = lottieIsPlaying.value,
        restartOnPlay = true
    )
    // A non-null key change captures the current quad and starts playback; restartOnPlay replays
    // from the beginning each time.
    LaunchedEffect(key){
        if (key != null) {
            lottieQuad.value = quad
            lottieIsPlaying.value = true
        }
    }
    // Stops playback at the last frame so the next key change can start it again.
    LaunchedEffect(progress){
        if (progress == 1f)
            lottieIsPlaying.value = false
    }

    if (delay != null) {
        // Sorted by bottom-right x, descending, so the flashes cascade right to left: with three
        // faces the waits are 0, 20 and 40 ms.
        val sortedFaces = allFaces.sortedWith { q1, q2 ->
            q2.bottomRight.x.compareTo(q1.bottomRight.x)
        }
        sortedFaces.forEachIndexed { i, _quad ->
            FadeInOutScale(key = delay, durationMillis = i * 20L, modifier = Modifier.fillMaxSize(1f)){
                FaceTarget(quad = _quad, isChosen = true)
            }
        }
    }


    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(visible = visible.value, enter = fadeIn(tween(200))) {
            quad?.let { FaceTarget(quad = it, isChosen = false) }
        }
        lottieQuad.value?.let {
            // The box is a square 1.7 times the quad's larger side, centered on its centroid: a
            // 100 by 60 px quad gives a 170 px box placed 85 px left of and above the centroid.
            val width = max(it.width, it.height) * 1.7f

            val flipBookCenter = it.centroid()
            val left = flipBookCenter.x - width / 2
            val top = flipBookCenter.y - width / 2
            Box(modifier = Modifier
                .offset { IntOffset(left.toInt(), top.toInt()) }
                .size(width.toDp(), width.toDp())) {
                LottieAnimation(
                    composition = composition.value,
                    progress = progress,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
