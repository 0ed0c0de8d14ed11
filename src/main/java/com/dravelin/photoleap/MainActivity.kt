/*
 * Sets up the app's single main screen and decides at startup whether to send the user to a
 * forced-update screen, an intro screen, or the normal app behind a timed splash. Incoming links
 * arrive two ways: from a view-model channel, collected while the screen is started, and from new
 * intents, and both go to the same navigation handler. Shared images are routed to the editor
 * after creation, and touches outside a focused text field dismiss the keyboard.
 */
package com.dravelin.photoleap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import botX.ActivityHook
import com.dravelin.analytics.delta_events.TechDebugDataEvent
import com.dravelin.featureForceUpdate.ForceUpdateActivity
import com.dravelin.featureHome.HomeFragmentDirections
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.photoleap.onclick.OnClickWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.SplashViewRemover

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var onClickWrapper: OnClickWrapper
    val introViewModel: IntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHook.get(this)
        super.onCreate(savedInstanceState)
        window.navigationBarColor = getColor(R.color.black)
        window.statusBarColor = getColor(R.color.black)
        // open the force update screen when the flag's version is at least this build's version
        if (157000077L <= introViewModel.forceUpdateUseCase.featureFlags.getLong(FeatureFlags.FeatureFlagEntry.ForceUpdateVersion)) {
            setTheme(R.style.Theme_Photoleap)
            startActivity(Intent(this, ForceUpdateActivity::class.java))
        } else if (introViewModel.needsTermsAcceptance()) {
            setTheme(R.style.Theme_Photoleap)
            startActivity(Intent(this, IntroActivity::class.java))
            // else show main app
        } else {
            val splashStartTime = System.currentTimeMillis()
            val splashScreen = installSplashScreen()
            // The splash stays up until 1000 ms have passed since installation. For example, if
            // the app is ready after 300 ms, the splash is held for about 700 ms more.
            splashScreen.setKeepOnScreenCondition {
                System.currentTimeMillis() - splashStartTime < MIN_SPLASH_TIME_MS
            }
            splashScreen.setOnExitAnimationListener { splashScreenViewProvider: SplashScreenViewProvider ->
                splashScreenViewProvider.view
                    .animate()
                    .setDuration(400)
                    .alpha(0f)
                    .withEndAction(SplashViewRemover(splashScreenViewProvider))
                    .start()
            }
        }

        // The layout, the link collector and the click wrapper are set up on all three paths,
        // including the ones that also start another activity.
        setContentView(R.layout.main_activity)
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and restarts on the next start,
            // so navigation is only attempted while the host fragment is on screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                introViewModel
                    .deeplinkUseCase
                    .deeplinks
                    .receiveAsFlow()
                    .collect { deeplink ->
                        runCatching {
                            with(DeepLinkHandler) { findNavController(R.id.nav_host_fragment).navigateToDeepLink(deeplink) }
                        }.onFailure { error ->
                            Timber.tag("MainActivity")
                                .e(error, "Failed to navigate to deeplink $error")
                        }
                    }
            }
        }

        // Each report from the click wrapper is sent as a debug analytics event and also logged
        // locally.
        onClickWrapper.onClick(applicationContext, null) { report ->
            introViewModel.introAnalytics.analytics.sendDeltaEvent(
                TechDebugDataEvent(debugData = report)
            )
            Timber.tag("generalOnClickReport").d(report)
        }
    }

    override
    fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A link in a new intent is navigated directly, without the error catching used for
        // channel links.
        intent?.dataString?.let { deeplink ->
            with(DeepLinkHandler) { findNavController(R.id.nav_host_fragment).navigateToDeepLink(deeplink) }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (intent?.action == Intent.ACTION_SEND) {
            if (intent.type?.startsWith("image/") == true) {
                (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let { imageUri ->
                    findNavController(R.id.nav_host_fragment).navigateIfOnDestination(
                        destination = R.id.homeFragment,
                        directions = HomeFragmentDirections.shareToEditor(imageUri)
                    )
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null) {
            if (view is EditText && event.action == MotionEvent.ACTION_UP) {
                val screenCoordinates = IntArray(2).also { view.getLocationOnScreen(it) }
                // The raw screen coordinate is converted to the parent's coordinates. For example,
                // with left 40, the view's screen x 100 and rawX 90, x is 30, which is less than
                // 40, so the touch is outside.
                val x = event.rawX + view.left - screenCoordinates[0]
                val y = event.rawY + view.top - screenCoordinates[1]

                if (x < view.left || x >= view.right || y < view.top || y > view.bottom) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(event)
    }

    companion object {
        private const val MIN_SPLASH_TIME_MS = 1000L
    }
}
