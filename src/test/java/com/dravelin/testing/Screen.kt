package com.dravelin.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What the app's windows show (views and Compose), read and tapped as a user does. */
object Screen {
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getMethod("getWindowViews").invoke(instance) as List<View>).filter { it.isShown }
    }

    private fun views(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun shown() = windows().flatMap { views(it) }.filter { it.isShown }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A device lays out Compose's changes as it draws the next frame; Robolectric draws no window,
     * so they are laid out here before the screen is read, as Compose's own test rule does.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeNodes() = shown().filterIsInstance<ViewRootForTest>()
        .onEach { it.measureAndLayoutForTest() }.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun clickable(node: SemanticsNode?): SemanticsNode? =
        if (node == null || node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable(node.parent)

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts shown: text views' and Compose's. */
    fun texts(): List<String> = shown().filterIsInstance<TextView>().map { it.text.toString() } + composeNodes().flatMap { it.texts() }

    /** Taps the Compose node that shows [text]: the tap reaches the nearest clickable node holding it. */
    fun click(text: String) {
        tap(text) { composeNodes().filter { text in it.texts() }.firstNotNullOf { clickable(it) } }
    }

    /** The Compose nodes described (content description) or tagged (test tag) [label]. */
    private fun labelled(label: String) = composeNodes().filter {
        label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
            it.config.getOrNull(SemanticsProperties.TestTag) == label
    }

    /** Taps the Compose node described (content description) or tagged (test tag) [label], or else its first clickable child. */
    fun clickLabelled(label: String) = tap(label) {
        labelled(label).firstNotNullOf { clickable(it) ?: it.children.firstOrNull { child -> child.config.getOrNull(SemanticsActions.OnClick) != null } }
    }

    /** Where the Compose node described or tagged [label] is laid out, in its window's pixels; null when none is. */
    fun bounds(label: String) = labelled(label).firstOrNull()?.boundsInWindow

    /**
     * A disabled node takes no tap from a user (nor from Compose's test rule): as a user does, the tap
     * waits a few frames for the screen to show it enabled (a state already changed), else it is refused, not run.
     */
    private fun tap(name: String, find: () -> SemanticsNode) {
        var node = find()
        val deadline = System.currentTimeMillis() + 5_000
        while (SemanticsProperties.Disabled in node.config && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            node = find()
        }
        check(SemanticsProperties.Disabled !in node.config) { "'$name' is disabled: a user can't tap it" }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the first Compose text field shown, as the keyboard does. */
    fun type(text: String) {
        val node = composeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the keyboard's action key (Next, Done, ...) in the first Compose text field shown. */
    fun imeAction() {
        composeNodes().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
