/*
 * Provides the Motionleap side of the shared ClientNavigator contract: support setup, back presses
 * on the main screen and opening the subscription screen. A back press while the fragment tagged
 * "editFragment" is showing is taken over: a Compose leave dialog is laid over the fragment
 * container and the press counts as handled. Leaving records a feature-ended event from the timing
 * and project state kept in MotionleapEventAnalytics, finishes the activity, then deletes every
 * stored project on the injected coroutine scope.
 */
package com.dravelin.featureMotionleap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.featureSubscription.subscription.SubscriptionActivity
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.pixaloop.ClientNavigator
import com.dravelin.pixaloop.di.helper.PixaloopAppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.rx2.await

class MotionleapClientNavigator @Inject constructor(
    private val scope: CoroutineScope,
    private val motionleapEventAnalytics: MotionleapEventAnalytics,
    private val zendeskWrapper: ZendeskWrapper
) : ClientNavigator {

    /**
     * Support setup is passed straight to zendeskWrapper with the given activity.
     */
    override fun initializeSupport(activity: Activity) {
        zendeskWrapper.initialize(activity)
    }

    override fun onMainScreenBack(activity: Activity, fragment: Fragment?): Boolean {
        // A null fragment, or any other tag, returns false so the caller handles the back press
        // its usual way.
        if (fragment?.tag != "editFragment") {
            return false
        }

        // The repository is read from the global app component each time the back press is
        // intercepted, not injected.
        val appComponent = PixaloopAppComponentHolder.appComponent
        val projectRepository = appComponent.projectRepository
        // The dialog view is attached as a child of the fragment_container layout in the given
        // activity.
        val parentView = activity.findViewById<FrameLayout>(R.id.fragment_container)
        val alertView = ComposeView(activity).apply {
            // Disposing on view tree lifecycle destruction releases the composition once the
            // activity finishing below tears down its views.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Only the button styled DISMISS leaves; the CONFIRM-styled one just
                // auto-dismisses. On leaving, elapsed time falls back to 0.0 with no flowId and
                // the project to "" with no activeProject, with reason "back_pressed".
                val alert = PLAlertDialog(
                    title = context.getString(R.string.motionleap_leave_dialog_title),
                    content = context.getString(R.string.motionleap_leave_dialog_body),
                    buttons = listOf(
                        PLAlertButton(
                            label = context.getString(R.string.motionleap_leave_dialog_confirm_label),
                            style = PLAlertButtonStyle.CONFIRM,
                            autoDismiss = true,
                            onClick = {}
                        ),
                        PLAlertButton(
                            label = context.getString(R.string.motionleap_leave_dialog_dismiss_label),
                            style = PLAlertButtonStyle.DISMISS,
                            autoDismiss = true,
                            onClick = {
                                motionleapEventAnalytics.analytics.analytics.sendDeltaEvent(
                                    FeatureEndedEvent(
                                        null,
                                        false,
                                        MotionleapEventAnalytics.FEATURE_NAME,
                                        motionleapEventAnalytics.flowId?.getElapsedSeconds() ?: 0.0,
                                        motionleapEventAnalytics.activeProject ?: "",
                                        null,
                                        null,
                                        "back_pressed",
                                        null
                                    )
                                )
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                                // Leaving discards every stored project
                                scope.launch {
                                    // Only the first emission of allProjects is used; if none
                                    // arrives the result is null and nothing is deleted. Deletions
                                    // run one at a time, each awaited before the next. The job is
                                    // on the injected scope, so it is not cancelled by the
                                    // activity finishing just before.
                                    projectRepository.allProjects.awaitFirstOrNull()?.forEach {
                                        projectRepository.deleteProject(it.id).await()
                                    }
                                }

                            }
                        )
                    )
                )
                alert
            }
        }

        parentView.addView(alertView)
        // True tells the caller the back press is consumed, while the dialog stays on screen until
        // a button is pressed.
        return true
    }

    override fun openSubscription(activity: Activity) {
        val intent = Intent(activity, SubscriptionActivity::class.java)
        // The extras name the reason and requesting feature that the subscription screen is opened
        // with.
        intent.putExtras(Bundle().apply {
            putString("reason", "motionleap_export_screen")
            putString("key_request", "motionleap")
        })
        activity.startActivity(intent)
    }

    /**
     * Closing the export screen triggers no navigation.
     */
    override fun onExportScreenClosed(activity: Activity) {
    }
}
