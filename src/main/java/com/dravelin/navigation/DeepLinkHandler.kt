package com.dravelin.navigation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * This class contains static functions which assist with performing navigation actions and generating deep-links.
 * The navigation actions are meant to abstract the actual navigation action from calling it. This allows having light
 * function calls at the callers code, which also makes the calls to be more semantic during a code review.
 */
object DeepLinkHandler {

    /**
     * Creates a pending intent which launches the host application with the given deep link.
     *
     * @param deeplink an optional deep link to set as the data of the launch intent.
     * @return a pending intent which will start the application.
     */
    fun getLaunchPendingIntent(context: Context, deeplink: String?): PendingIntent? {
        // This is null when the package has no launch intent. The safe calls below then skip every
        // step instead of throwing.
        val photoleapIntent: Intent? = context.packageManager.getLaunchIntentForPackage("com.dravelin.photoleap")
        // Assigning replaces any flags the launch intent already had, so only single-top remains.
        photoleapIntent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        photoleapIntent?.action = Intent.ACTION_MAIN
        deeplink?.run {
            // A specific deep link was provided. Navigate to it instead of the default navigation. Notice that if there
            // is no intent, then `setData` will do nothing.
            photoleapIntent?.data = Uri.parse(deeplink)
        }
        photoleapIntent?.addCategory(Intent.CATEGORY_LAUNCHER)
        // FLAG_IMMUTABLE stops holders from altering the intent. FLAG_UPDATE_CURRENT refreshes a
        // matching pending intent that already exists.
        return PendingIntent.getActivity(
            context, 0, photoleapIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Navigate to a static deep link.
     *
     * A deep link can be created using the [createUriBuilder] function.
     * The resulting URI should start with "photoleap://an-arbitrary-name".
     * The arguments you want to pass to the deep link should be added as query parameters.
     *
     * @receiver the nav controller to use to perform the navigation.
     * @param deeplink the deep link to navigate to.
     */
    fun NavController.navigateToDeepLink(deeplink: String) {
        // Every plain deep-link navigation is tagged with the DeepLink origin.
        navigateToDeepLinkWithOrigin(deeplink, NavigationOrigin.DeepLink)
    }

    fun NavController.navigateToDeepLinkWithOrigin(
        deeplink: String,
        navigationOrigin: NavigationOrigin,
    ) {
        val builtUri = Uri.parse(deeplink).buildUpon()
            .appendQueryParameter("navigation_origin", navigationOrigin.analyticsName)
            .build()
        // Single top stops a repeated navigation to the current destination from stacking a second
        // copy.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        navigate(builtUri, navOptions)
    }

    fun createUriBuilder(deeplink: String): Uri.Builder =
        Uri.Builder().scheme("photoleap").authority(deeplink)

    /**
     * Navigates to the login screen. The caller can set the [requireLogin] to true in order to prevent the user from
     * going back without logging in.
     *
     * @receiver the nav controller to use to perform the navigation.
     * @param keyRequest the request identification to send the result
     * @param requireLogin specifies whether the login process is required, and the user cannot dismiss it.
     * @param analyticsReason the reason for the navigation, for analytics.
     *@param title an optional argument used to override the default title of the Login screen
     */
    fun NavController.
    navigateToLogin(keyRequest: String, requireLogin: Boolean, analyticsReason: String, title: String?) {
        // The boolean is sent as the text true or false.
        val uri = createUriBuilder("login")
            .appendQueryParameter(LoginFragmentConst.KEY_REQUEST, keyRequest)
            .appendQueryParameter(LoginFragmentConst.REQUIRE_LOGIN, requireLogin.toString())
            .appendQueryParameter(LoginFragmentConst.REASON, analyticsReason)

        // The title is added only when given, so otherwise the screen keeps its default title.
        if (title != null) {
            uri.appendQueryParameter(LoginFragmentConst.TITLE, title)
        }
        val builtUri = uri.build()
        // The open animation plays on entry, and its exit counterpart plays when the screen is
        // popped.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.basic_nav_open_enter)
            .setPopExitAnim(R.anim.basic_nav_open_exit)
            .setLaunchSingleTop(true)
            .build()
        navigate(builtUri, navOptions)
    }

    /**
     * Navigates to the the paywall screen (known internally as "Subscription screen").
     * The caller can specify the key_request and reason values to be sent back
     * along with the result.
     * The caller can determine if the user is allowed to use the free trial button.
     *
     * @receiver The nav controller to use to perform the navigation.
     * @param keyRequest The request identification to send the result.
     * @param analyticsReason The reason for the event
     * @param allowTrial Whether the user can see the free trial button.
     * @param teaserInterchangeId Teaser ID, for analytics
     * @param teaserAnalyticsReason Reason for teaser interchange
     * @param forceWeekly Whether the weekly plan should be displayed
     * @param features Features string, for the paywall
     */
    fun NavController.navigateToSubscription(
        keyRequest: String?,
        analyticsReason: String,
        allowTrial: Boolean = true,
        teaserInterchangeId: String? = null,
        teaserAnalyticsReason: String? = null,
        forceWeekly: Boolean = false,
        features: String? = null,
    ) {
        // The parameters from the key request through the teaser ID are appended unconditionally.
        // The teaser reason and features are left out when null.
        val uri = createUriBuilder("subscription")
            .appendQueryParameter(SubscriptionFragmentConst.KEY_REQUEST, keyRequest)
            .appendQueryParameter(SubscriptionFragmentConst.ALLOW_TRIAL, allowTrial.toString())
            .appendQueryParameter(SubscriptionFragmentConst.FORCE_WEEKLY, forceWeekly.toString())
            .appendQueryParameter(SubscriptionFragmentConst.REASON, analyticsReason)
            .appendQueryParameter(SubscriptionFragmentConst.TEASER_ID, teaserInterchangeId)
            .appendOptionalQueryParameter(SubscriptionFragmentConst.TEASER_REASON, teaserAnalyticsReason)
            .appendOptionalQueryParameter("features", features)
            .build()
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.basic_nav_open_enter)
            .setPopExitAnim(R.anim.basic_nav_open_exit)
            .setLaunchSingleTop(true)
            .build()
        navigate(uri, navOptions)
    }

    /**
     * Navigates to the editor with a preloaded image.
     *
     * @receiver the nav controller to use to perform the navigation.
     * @param imageUri the URI of an image to preload in the editor.
     * @param analyticsName the navigation origin, for analytics.
     */
    fun NavController.navigateToEditor(imageUri: Uri, analyticsName: String) {
        // The image is not carried in the link. Only the source and origin go in the URI.
        val uri = createUriBuilder("editor")
            .appendQueryParameter("key_source", "AI")
            .appendQueryParameter("key_navigation_origin", analyticsName)
            .build()
        // The image URI goes into the saved state of the entry being left, so the editor has to
        // read key_uri from its previous back stack entry.
        val previousDestination = currentBackStackEntry
        // If there is no current entry, the image URI is dropped and navigation still goes ahead.
        previousDestination?.savedStateHandle?.set("key_uri", imageUri)
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        navigate(uri, navOptions)
    }

    /**
     * Navigates to the avatar result screen.
     * @param source the navigation source
     */
    fun NavController.navigateToAvatarResult(source: String) {
        val uri = createUriBuilder("aiavatars")
            .appendPath(AvatarFragmentConst.RESULT)
            .appendQueryParameter(AvatarFragmentConst.SOURCE, source)
            .build()
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        navigate(uri, navOptions)
    }

    fun NavController.navigateToAvatarRoot(category: String) {
        // This uses the same authority as the result screen, and the root path segment selects the
        // destination instead.
        val uri = createUriBuilder("aiavatars")
            .appendPath("root")
            .appendQueryParameter(AvatarFragmentConst.CATEGORY_ARG, category)
            .build()
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        navigate(uri, navOptions)
    }

    /**
     * These are query parameter names, so they must match the argument names of the destination
     * deep links.
     */
    object LoginFragmentConst {
        const val KEY_REQUEST = "key_request"
        const val REQUIRE_LOGIN = "requireLogin"
        const val TITLE = "title"
        const val REASON = "reason"
    }

    object SubscriptionFragmentConst {
        const val KEY_REQUEST = "key_request"
        const val ALLOW_TRIAL = "allow_trial"
        const val FORCE_WEEKLY = "force_weekly"
        const val REASON = "reason"
        const val TEASER_ID = "teaser_interchange_id"
        const val TEASER_REASON = "teaser_analytics_reason"
    }

    object InputFragmentConst

    object AvatarFragmentConst {
        const val RESULT = "result"
        const val SOURCE = "source"
        const val CATEGORY_ARG = "category"
    }

    object PacksFragmentConst
}
