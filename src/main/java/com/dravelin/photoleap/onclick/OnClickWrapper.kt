package com.dravelin.photoleap.onclick

import android.content.Context
import android.view.View

/**
 * Describes a tap for the tech-debug report: MainActivity sends each report as a
 * TechDebugDataEvent.
 */
interface OnClickWrapper {
    /**
     * [view] is the tapped view, or null when the tap has none; [onReport] gets one line.
     */
    fun onClick(context: Context, view: View?, onReport: (String) -> Unit)
}
