/*
 * Hosts a Compose login screen and turns its taps into analytics calls plus either a login request
 * or a LoginEvent on the view model's events flow. onViewCreated collects those events and maps
 * each one to an action: closing with a result, opening a legal page, or showing an error dialog.
 * Closing always publishes a boolean under the view model's requestKey before popping the back
 * stack. A separate proDialogChannel tells the screen whether to show an after-login dialog.
 */
package com.dravelin.featureLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.auth.AuthenticationService
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUtil.utils.IntentUtils
import com.dravelin.photoleap.analytics.login.LoginAnalyticsV2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    companion object {
        /**
         * Declared in the companion as an extension so it can still reach the private viewModel.
         * It is suspend because of the delay, and it is only called from the event collector's
         * coroutine. Close passes false and pops at once. Success passes true, waits 150 ms, then
         * pops.
         */
        private suspend fun LoginFragment.closeWithResult(result: Boolean) {
            val requestKey = viewModel.requestKey

            // The result is set before navigating so a listener registered under the same
            // requestKey gets it when this screen leaves. Receivers must read the boolean under
            // "login_result".
            setFragmentResult(requestKey, bundleOf("login_result" to result))

            if (result) {
                // Short pause before leaving the screen after a successful login
                delay(150L)
            }

            findNavController().popBackStack()
        }
    }

    /**
     * Scoped to this fragment, so it outlives view recreation. The back callback, the Compose
     * callbacks and the event collector all share this one instance.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle and created enabled, so back never
        // pops the screen directly. It goes through the same Close event as the close button,
        // which means a false result is always set first. If there is no activity, no callback is
        // registered.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    with(viewModel) {
                        analyticsV2.logButtonPressed("back")
                        analyticsV2.logScreenDismissed("user_closed")
                        // tryEmit does not suspend. Whether the event survives when nothing is
                        // collecting depends on how events is configured.
                        events.tryEmit(LoginEvent.Close.INSTANCE)
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition follows the fragment's view lifecycle rather than the fragment's
            // own, so it is disposed and rebuilt along with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    // The state is passed as a State object rather than a snapshot value, so
                    // LoginCompose reads the latest uiState on each recomposition.
                    LoginCompose(
                        state = viewModel.uiState.collectAsState(),
                        onClose = {
                            viewModel.analyticsV2.logButtonPressed("close_button")
                            viewModel.analyticsV2.logScreenDismissed("user_closed")
                            viewModel.events.tryEmit(LoginEvent.Close.INSTANCE)
                        },
                        onContactUs = {
                            viewModel.analyticsV2.logButtonPressed("contact_us_button")
                            viewModel.zendeskWrapper.initialize(requireContext())
                        },
                        onTermsOfUse = {
                            viewModel.analyticsV2.logButtonPressed("terms_button")
                            viewModel.events.tryEmit(LoginEvent.TermsOfUse.INSTANCE)
                        },
                        onPrivacyPolicy = {
                            viewModel.analyticsV2.logButtonPressed("privacy_policy_button")
                            viewModel.events.tryEmit(LoginEvent.Privacy.INSTANCE)
                        },
                        onFacebookLogin = {
                            viewModel.analyticsV2.run {
                                // Every login button follows the same order: log the press, log
                                // the step start in analyticsV2, log the process start in
                                // analytics with the provider name, then start the login.
                                logButtonPressed("facebook_button")
                                logStepStarted(LoginAnalyticsV2.LoginSource.FACEBOOK)
                            }
                            viewModel.analytics.logProcessStarted("Facebook")
                            viewModel.login(AuthenticationService.Provider.FACEBOOK)
                        },
                        onGoogleLogin = {
                            viewModel.analyticsV2.run {
                                logButtonPressed("google_button")
                                logStepStarted(LoginAnalyticsV2.LoginSource.GOOGLE)
                            }
                            viewModel.analytics.logProcessStarted("Google")
                            viewModel.login(AuthenticationService.Provider.GOOGLE)
                        },
                        onEmailLogin = {
                            viewModel.analyticsV2.run {
                                logButtonPressed("email_button")
                                logStepStarted(LoginAnalyticsV2.LoginSource.EMAIL)
                            }
                            viewModel.analytics.logProcessStarted("Email")
                            viewModel.login(AuthenticationService.Provider.EMAIL)
                        }
                    )

                    // receiveAsFlow delivers each channel value to one collector only. The initial
                    // null means no dialog is shown until the view model sends a value.
                    val proDialog by viewModel.proDialogChannel.receiveAsFlow()
                        .collectAsState(initial = null)
                    // true shows the already-a-subscriber dialog and false shows the wrong-account
                    // dialog. In both, the confirm button and dismissal route to
                    // onLoggedInExpectDialogClose. null shows nothing.
                    when (proDialog) {
                        true ->
                            PLAlertDialog(
                                title = context.getString(R.string.login_already_a_subscriber_title),
                                content = context.getString(R.string.login_already_a_subscriber_desc),
                                buttons = listOf(
                                    PLAlertButton(
                                        label = context.getString(R.string.start_creating),
                                        style = PLAlertButtonStyle.CONFIRM,
                                        autoDismiss = true,
                                        onClick = viewModel::onLoggedInExpectDialogClose
                                    )
                                ),
                                onDismiss = viewModel::onLoggedInExpectDialogClose
                            )
                        false ->
                            PLAlertDialog(
                                title = context.getString(R.string.login_wrong_account_title),
                                content = context.getString(R.string.login_wrong_account_desc),
                                buttons = listOf(
                                    PLAlertButton(
                                        label = context.getString(R.string.alert_button_gotit),
                                        style = PLAlertButtonStyle.CONFIRM,
                                        autoDismiss = true,
                                        onClick = viewModel::onLoggedInExpectDialogClose
                                    )
                                ),
                                onDismiss = viewModel::onLoggedInExpectDialogClose
                            )
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting while the view is at least CREATED keeps events handled even when the
            // screen is stopped. The collection is cancelled when the view is destroyed and
            // restarts with a new view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.events.collect {
                    when (it) {
                        is LoginEvent.Close -> closeWithResult(false)
                        is LoginEvent.TermsOfUse -> IntentUtils.openLinkInFragment(
                            this@LoginFragment,
                            "https://static.app.example/legal/terms-of-use.html"
                        )
                        is LoginEvent.Privacy -> IntentUtils.openLinkInFragment(
                            this@LoginFragment,
                            "https://static.app.example/legal/privacy-policy.html"
                        )
                        // On failure the screen stays open. The dialog only reports the error, and
                        // its OK button only dismisses it.
                        is LoginEvent.Failure -> {
                            // A new platform dialog is built for each Failure event, so several
                            // failures in a row stack several dialogs.
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.login_failure_dialog_title)
                                .setMessage(R.string.login_failure_dialog_body)
                                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                                .create()
                                .show()
                        }

                        is LoginEvent.Success -> closeWithResult(true)
                    }
                }
            }
        }
    }
}
