package com.dravelin.photoleap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/**
 * The app's start command (README "Start the app"): Robolectric creates PhotoleapApp from the
 * manifest and runs its onCreate; this sends the launcher intent (or the intent given below) to the
 * activity the manifest resolves it to, starts each activity the app starts in turn, as Android
 * would, and prints what the screen on top shows.
 *
 *   -Dstart.terms=accepted   start as after the terms were accepted on an earlier launch
 *   -Dstart.uri=URI          send a VIEW intent with this deep link instead of the launcher intent
 *   -Dstart.share=URI        send a SEND intent with this image (image/png)
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()
        if (System.getProperty("start.terms") == "accepted") acceptTerms(app)
        val shown = launch(app, intentOf(app, System.getProperty("start.uri"), System.getProperty("start.share")))
        println(describe(shown))
    }

    companion object {
        /** What the intro's video page stores once its terms are accepted (IntroViewModel.onNext). */
        fun acceptTerms(context: Context) {
            context.getSharedPreferences("terms_and_conditions_prefs_name", Context.MODE_PRIVATE).edit()
                .putStringSet("terms_and_conditions_seen", setOf("2")).commit()
        }

        fun intentOf(context: Context, uri: String?, share: String?): Intent = when {
            uri != null -> Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
            share != null -> Intent(Intent.ACTION_SEND).setType("image/png").setPackage(context.packageName)
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(share))
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        }

        /**
         * Starts the activity that the manifest resolves [intent] to, then every activity started
         * from there, and returns the last one still showing.
         */
        fun launch(context: Context, intent: Intent): Activity {
            val started = mutableListOf<ActivityController<out Activity>>()
            var next: Intent? = intent
            while (next != null) {
                val info = context.packageManager.resolveActivity(next, 0)!!.activityInfo
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<Activity>
                started += Robolectric.buildActivity(type, next).setup()
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(context as android.app.Application).nextStartedActivity
            }
            shadowOf(Looper.getMainLooper()).idle()
            return started.map { it.get() }.lastOrNull { !it.isFinishing } ?: started.last().get()
        }
    }

    /** The top activity, its navigation destination, the texts of its views and its Compose tree. */
    fun describe(activity: Activity): String = buildString {
        appendLine("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<NavHostFragment>()?.forEach {
                appendLine("destination: ${it.navController.currentDestination?.displayName}")
            }
        texts(activity.window.decorView).forEach { appendLine("text: $it") }
        runCatching { compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }
            .onSuccess { appendLine(it) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
