/*
 * Runs a two-step hint sequence over HintsBus, with the current step kept in hintState. The first
 * hint shows only while the SharedPreferences flag is unset. start must run first to load that
 * flag. After that, dismissFirst and dismissSecond advance the state, and each call re-renders
 * through showCurrentHint.
 */
package com.dravelin.featureAiTransform.usecases

import android.content.SharedPreferences
import com.dravelin.featureAiTransform.R
import com.dravelin.featureAiTransform.hints.HintsBus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AiTransformHintsUseCase @Inject constructor(
    private val hintsBus: HintsBus,
    private val prefs: SharedPreferences,
) {
    private var hintState: HintState = HintState.SHOW_NONE

    fun start() {
        hintState = if (prefs.getBoolean(KEY_HAS_SEEN_AI_TRANSFORM_HINTS, false)) {
            HintState.SHOW_NONE
        } else {
            HintState.SHOWING_FIRST
        }

        showCurrentHint()

        // make the hint show only once
        if (hintState == HintState.SHOWING_FIRST) {
            // The flag is saved as soon as the first hint appears, so a later start shows nothing
            // even if the hint was never dismissed; apply writes it asynchronously.
            with(prefs.edit()) {
                putBoolean(KEY_HAS_SEEN_AI_TRANSFORM_HINTS, true)
                apply()
            }
        }
    }

    fun dismiss() = hintsBus.clearHint()

    /**
     * Ends whichever hint is showing, and from SHOWING_SECOND it goes to AFTER_SECOND; SHOW_NONE
     * stays put, so dismissing never brings hints back.
     */
    fun dismissFirst() {
        hintState = when (hintState) {
            HintState.SHOW_NONE -> HintState.SHOW_NONE
            HintState.SHOWING_FIRST -> HintState.AFTER_FIRST
            HintState.AFTER_FIRST -> HintState.AFTER_FIRST
            HintState.SHOWING_SECOND -> HintState.AFTER_SECOND
            HintState.AFTER_SECOND -> HintState.AFTER_SECOND
        }
        showCurrentHint()
    }

    /**
     * Moves to the second hint from either first-hint state. For example, SHOWING_FIRST becomes
     * SHOWING_SECOND and shows the pick-style hint, while SHOW_NONE is left unchanged.
     */
    fun dismissSecond() {
        hintState = when (hintState) {
            HintState.SHOW_NONE -> HintState.SHOW_NONE
            HintState.SHOWING_FIRST -> HintState.SHOWING_SECOND
            HintState.AFTER_FIRST -> HintState.SHOWING_SECOND
            HintState.SHOWING_SECOND -> HintState.AFTER_SECOND
            HintState.AFTER_SECOND -> HintState.AFTER_SECOND
        }

        showCurrentHint()
    }

    fun showCurrentHint() {
        when (hintState) {
            HintState.SHOW_NONE -> hintsBus.clearHint()
            HintState.SHOWING_FIRST -> hintsBus.showHint(R.string.ai_transform_hints_pick_photo)
            HintState.AFTER_FIRST -> hintsBus.clearHint()
            HintState.SHOWING_SECOND -> hintsBus.showHint(R.string.ai_transform_hints_pick_style)
            HintState.AFTER_SECOND -> hintsBus.clearHint()
        }
    }

    enum class HintState {
        SHOW_NONE,
        SHOWING_FIRST,
        AFTER_FIRST,
        SHOWING_SECOND,
        AFTER_SECOND
    }

    companion object {
        private const val KEY_HAS_SEEN_AI_TRANSFORM_HINTS = "key_has_seen_ai_transform_hints"
    }
}
