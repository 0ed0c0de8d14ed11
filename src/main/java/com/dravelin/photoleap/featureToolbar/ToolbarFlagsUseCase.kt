/*
 * Injectable holder for the toolbar's preference stores and feature flags. It also holds the
 * brush-toolbar key, read from resources, and a "tweaks_flags" preferences file.
 */
package com.dravelin.photoleap.featureToolbar

import android.content.Context
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.libUtil.prefs.FaceSwitchPrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ToolbarFlagsUseCase @Inject constructor(
    @ApplicationContext
    context: Context,
    val aiTAndCPrefs: AiTAndCPrefs,
    val faceSwitchPrefs: FaceSwitchPrefs,
    val featureFlags: FeatureFlags
) {

    val showBrushToolbarKey: String = context.getString(R.string.key_show_brush_toolbar)
    /**
     * Opened once, using the application context, when this object is constructed.
     */
    val tweaksPrefs = context.getSharedPreferences("tweaks_flags", Context.MODE_PRIVATE)

}
