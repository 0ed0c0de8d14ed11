/*
 * Draws the full-screen login page in Compose from a single UiState snapshot, layering a
 * background, top-corner controls, a logo, a bottom column of login buttons with legal small
 * print, and an optional loading spinner. The caller supplies the state and one callback per user
 * action, so the screen itself holds no state and only reports taps. Private helpers take the
 * parent BoxScope so they can align themselves inside the root Box. GifImage is a separate helper
 * that loads animated images through Coil. Two preview functions render the screen with fixed
 * Loading and Ready states.
 */
package com.dravelin.featureLogin

import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.dravelin.libStyle.AppTheme
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.libUiComponents.VideoPlayer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Children of the root Box are drawn in declaration order, so each later element sits on top of
 * the earlier ones. The progress indicator is declared last, which puts it above the buttons while
 * loading.
 */
@Composable
fun LoginCompose(
    state: State<LoginViewModel.UiState>,
    onClose: () -> Unit,
    onContactUs: () -> Unit,
    onTermsOfUse: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onFacebookLogin: () -> Unit,
    onGoogleLogin: () -> Unit,
    onEmailLogin: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Reads the state once, so this composition uses a single snapshot and recomposes when the
        // State value changes.
        val uiState = state.value
        Background(this, uiState.isModal)
        // Interactive onboarding hides the close button; in every other case it is shown.
        if (!uiState.isInteractiveOnboarding) {
            CloseButton(this, onClose)
        }
        ContactUs(this, onContactUs)
        Logo(this)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // A null loginTitle falls back to the default string resource.
            Text(
                text = uiState.loginTitle ?: stringResource(id = R.string.login_title),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = AppTypography.titleLarge
            )
            // Buttons always appear in the fixed order Email, Facebook, Google, whatever order
            // loginTypes holds. For example, loginTypes = [Google, Email] renders Email above
            // Google with no Facebook button. An empty list leaves only the title and small print.
            if (state.value.loginTypes.contains(LoginViewModel.Type.Email)) {
                LoginButton(
                    Modifier.testTag("email"), R.drawable.ic_email, R.string.login_email, onEmailLogin,
                    uiState.loginUiState.ready
                )
            }
            if (state.value.loginTypes.contains(LoginViewModel.Type.Facebook)) {
                LoginButton(
                    Modifier.testTag("facebook"), R.drawable.ic_facebook, R.string.login_facebook, onFacebookLogin,
                    uiState.loginUiState.ready
                )
            }
            if (state.value.loginTypes.contains(LoginViewModel.Type.Google)) {
                LoginButton(
                    Modifier.testTag("google"), R.drawable.ic_google, R.string.login_google, onGoogleLogin,
                    uiState.loginUiState.ready
                )
            }
            SmallPrint(onTermsOfUse, onPrivacyPolicy)
        }
        // The spinner only overlays the screen. Whether the buttons can be tapped depends solely
        // on loginUiState.ready.
        if (uiState.loginUiState.loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(64.dp)
                    .testTag("loading"),
                color = Color.White,
                strokeWidth = 3.dp
            )
        }
    }
}

@Composable
private fun CloseButton(scope: BoxScope, onClose: () -> Unit) = scope.run {
    // Modifier order matters here. The first padding lies outside the clickable area and offsets
    // the button from the corner. The second padding lies inside it, so the touch target extends
    // 10dp beyond the icon on every side.
    Box(
        modifier = Modifier
            .padding(start = 6.dp, top = 6.dp)
            .align(Alignment.TopStart)
            .clickable(onClick = onClose)
            .padding(10.dp)
            .testTag("close")
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.common_close),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
private fun Logo(scope: BoxScope) = scope.run {
    Box(
        modifier = Modifier
            .padding(top = 88.dp)
            .align(Alignment.TopCenter)
    ) {
        Image(
            painter = painterResource(id = R.drawable.app_logo),
            contentDescription = stringResource(id = R.string.common_app_name),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
private fun ContactUs(scope: BoxScope, onClick: () -> Unit) = scope.run {
    // Padding comes before clickable, so the 16dp margin is not part of the tap area.
    Box(
        modifier = Modifier
            .padding(top = 16.dp, end = 16.dp)
            .align(Alignment.TopEnd)
            .clickable(onClick = onClick)
            .testTag("contactUs")
    ) {
        Text(
            text = stringResource(id = R.string.common_contactUs),
            color = Color.White,
            style = AppTypography.bodyLarge
        )
    }
}

@Composable
private fun SmallPrint(onTermsOfUse: () -> Unit, onPrivacyPolicy: () -> Unit) {
    // The terms and privacy pieces are each wrapped in a string annotation, and pop() ends it.
    // That way only those two underlined runs carry a tag, and the start, "and" and end texts do
    // not.
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.White)) {
            append(stringResource(id = R.string.login_smallPrint_start))
            pushStringAnnotation(tag = "terms", annotation = "terms")
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(stringResource(id = R.string.login_smallPrint_terms))
            }
            pop()
            append(stringResource(id = R.string.login_smallPrint_and))
            pushStringAnnotation(tag = "privacy", annotation = "privacy")
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(stringResource(id = R.string.login_smallPrint_privacy))
            }
            pop()
            append(stringResource(id = R.string.login_smallPrint_end))
        }
    }
    val style = AppTypography.labelSmall.copy(
        textAlign = TextAlign.Center
    )
    ClickableText(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        text = annotatedString,
        style = style,
    ) { offset ->
        annotatedString.getStringAnnotations("terms", offset, offset).firstOrNull()?.let {
            onTermsOfUse.invoke()
        }
        annotatedString.getStringAnnotations("privacy", offset, offset).firstOrNull()?.let {
            onPrivacyPolicy.invoke()
        }
    }
}

@Composable
private fun LoginButton(
    modifier: Modifier = Modifier, @DrawableRes icon: Int, @StringRes text: Int, onClick: () -> Unit,
    enabled: Boolean
) {
    // The same modifier passed in by the caller, such as a test tag, gets full width, an 8dp inset
    // on three sides and a fixed 48dp height.
    Button(
        size = Size.Large,
        prominence = Prominence.Primary,
        type = Type.White,
        text = stringResource(id = text),
        startIconRes = icon,
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
            .height(48.dp)
    )
}

@Composable
private fun Background(scope: BoxScope, showImage: Boolean) = scope.run {
    // In modal mode a cropped static image is shown at 80% opacity. Otherwise a placeholder image
    // is drawn first and the looping video is laid over it at the same alignment and width, so the
    // placeholder stays visible behind the video area.
    if (showImage) {
        Image(
            painter = painterResource(id = R.drawable.image_preview),
            contentDescription = null, // decorative element
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .alpha(0.8f),
            contentScale = ContentScale.Crop
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.ob_lottie_placeholder),
            contentDescription = null, // decorative element
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // Builds an android.resource URI from the app package name and the raw resource id, which
        // is the form the video player is given to locate the bundled video.
        val uri =
            Uri.parse("android.resource://${LocalContext.current.packageName}/${R.raw.signin_video_dark}")
        VideoPlayer(
            uri = uri,
            loop = true,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
        )
    }
    // Dark fade at the top of the screen
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(187.dp)
            .align(Alignment.TopCenter)
            .background(
                brush = Brush.verticalGradient(
                    listOf(Color.Transparent.copy(alpha = 1f), Color.Transparent)
                )
            )
    )
    // Darkening overlay over the whole screen
    Box(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center)
            .background(
                brush = Brush.verticalGradient(
                    listOf(Color.Transparent.copy(alpha = 0f), Color.Transparent.copy(alpha = 0.8f))
                )
            )
    )
}

/**
 * Shows an animated image from a raw resource with Coil, cropped to the given modifier.
 */
@Composable
internal fun GifImage(@RawRes data: Int, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // builder.add returns the builder, so let yields a builder with exactly one decoder. API 28
    // and above uses the platform ImageDecoder path; older versions use Coil's GifDecoder.
    val components =
        ComponentRegistry.Builder()
            .let { builder ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    builder.add(ImageDecoderDecoder.Factory())
                } else {
                    builder.add(GifDecoder.Factory())
                }
            }.build()

    // The loader is built from the component registry above and created each time this function
    // runs.
    val imageLoader = ImageLoader.Builder(context).components(components)
        .build()

    // Size.ORIGINAL decodes the image at its own pixel dimensions rather than scaling it to the
    // layout size.
    val painter =
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(data)
                .size(coil.size.Size.ORIGINAL)
                .build(), imageLoader
        )
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

/**
 * Differs from LoginComposePreview only in the Loading login state, which shows the spinner. With
 * isModal true the static image is shown instead of the video, and with isInteractiveOnboarding
 * true the close button is hidden.
 */
@Suppress("MagicNumber", "MaxLineLength", "ModifierReused", "MaxLineLength")
@Composable
fun LoginComposeLoadingPreview() = AppTheme {
    // uiState
    val uiState = LoginViewModel.UiState(
        isModal = true,
        loginTitle = null,
        isInteractiveOnboarding = true,
        loginTypes = LoginViewModel.Type.values().toList(),
        loginUiState = LoginUiState.Loading.INSTANCE,
    )
    // login compose
    LoginCompose(
        state = MutableStateFlow(uiState).collectAsState(),
        onClose = { },
        onContactUs = { },
        onEmailLogin = { },
        onFacebookLogin = { },
        onGoogleLogin = { },
        onTermsOfUse = { },
        onPrivacyPolicy = { }
    )
}

/**
 * Same fixed state as the loading preview but with the Ready login state, showing all three
 * buttons with no spinner.
 */
@Suppress("MagicNumber", "MaxLineLength", "ModifierReused", "MaxLineLength")
@Composable
fun LoginComposePreview() = AppTheme {
    // uiState
    val uiState = LoginViewModel.UiState(
        isModal = true,
        loginTitle = null,
        isInteractiveOnboarding = true,
        loginTypes = LoginViewModel.Type.values().toList(),
        loginUiState = LoginUiState.Ready.INSTANCE,
    )
    // login compose
    LoginCompose(
        state = MutableStateFlow(uiState).collectAsState(),
        onClose = { },
        onContactUs = { },
        onEmailLogin = { },
        onFacebookLogin = { },
        onGoogleLogin = { },
        onTermsOfUse = { },
        onPrivacyPolicy = { }
    )
}
