/*
 * Starts an Intent through the fragment's activityLauncher.
 */
package com.dravelin.featureEditor

import android.content.Intent

internal suspend fun EditorFragment.launchToolbarIntent(intent: Intent) {
    activityLauncher.launch(intent)
}
