package com.dravelin.photoleap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The app's start command (README "App start"): Robolectric creates PhotoleapApp from the
 * manifest, with the manifest's content providers first (StartRunner), and runs its onCreate; this
 * sends the launcher intent (or the intent given below) to the activity the manifest resolves it
 * to, starts each activity the app starts in turn, as Android would, and prints what the screen
 * on top shows, with any exception the app let escape on another thread.
 *
 *   -Dstart.terms=accepted   start as after an earlier launch: terms accepted, the login offer
 *                            and the consent intro shown
 *   -Dstart.uri=URI          send a VIEW intent with this deep link instead of the launcher intent
 *   -Dstart.share=URI        send a SEND intent with this image (image/png)
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()
        val escaped = mutableListOf<String>()
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> escaped += "${thread.name}: $error" }
        if (System.getProperty("start.terms") == "accepted") launchedBefore(app)
        try {
            // Home's loading shimmer animates for ever: frames come only as the clock moves on.
            ShadowChoreographer.setPaused(true)
            val shown = launch(app, intentOf(app, System.getProperty("start.uri"), System.getProperty("start.share")))
            // Printed once the screen has settled: frame by frame, until it shows the same for 50
            // frames (a dialog's window comes a frame after its composition; other threads post back).
            var screen = ""
            var same = 0
            val deadline = System.currentTimeMillis() + 30_000
            while (same < 50 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(5)
                val now = describe(shown)
                if (now == screen) same++ else { screen = now; same = 0 }
            }
            println(screen)
        } finally {
            escaped.forEach { println("escaped: $it") }
        }
    }

    companion object {
        /** What the intro's video page stores once its terms are accepted (IntroViewModel.onNext). */
        fun acceptTerms(context: Context) {
            context.getSharedPreferences("terms_and_conditions_prefs_name", Context.MODE_PRIVATE).edit()
                .putStringSet("terms_and_conditions_seen", setOf("2")).commit()
        }

        /** As after an earlier launch: terms accepted, the login offer and the consent intro shown (home then stays). */
        fun launchedBefore(context: Context) {
            acceptTerms(context)
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("login_displayed", true).commit()
            context.getSharedPreferences("CONSENT_PREF_NAME", Context.MODE_PRIVATE).edit()
                .putInt("CONSENT_INTRO_SHOWN_PREF_KEY_BIPA", 1).commit()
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
                next = shadowOf(context as Application).nextStartedActivity
            }
            shadowOf(Looper.getMainLooper()).idle()
            return started.map { it.get() }.lastOrNull { !it.isFinishing } ?: started.last().get()
        }

        /**
         * The top activity, its navigation destination, and for each of the app's windows (the
         * activity's, dialogs) the texts of its views and its Compose tree: texts, descriptions in
         * [], buttons marked (button).
         */
        fun describe(activity: Activity): String = buildString {
            appendLine("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<NavHostFragment>()?.forEach {
                    appendLine("destination: ${it.navController.currentDestination?.displayName}")
                }
            windows().forEach { window -> show(window).forEach { appendLine(it) } }
        }

        private fun windows(): List<View> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            return (global.getMethod("getWindowViews").invoke(instance) as List<View>).filter { it.isShown }
        }

        private fun show(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewRootForTest -> semantics(view.semanticsOwner.rootSemanticsNode, 0)
            view is TextView -> listOf("text: ${view.text}")
            view is ViewGroup -> (0 until view.childCount).flatMap { show(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun semantics(node: SemanticsNode, depth: Int): List<String> {
            val parts = listOfNotNull(
                node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { "\"$it\"" },
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "[$it]" },
                "(button)".takeIf { node.config.getOrNull(SemanticsActions.OnClick) != null },
            )
            val own = if (parts.isEmpty()) emptyList() else listOf("  ".repeat(depth) + parts.joinToString(" "))
            return own + node.children.flatMap { semantics(it, depth + if (parts.isEmpty()) 0 else 1) }
        }
    }
}
