package com.dravelin.export.model

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.dravelin.export.R

/**
 * A screen the export page links on to. destinationId is the navigation destination of that
 * screen, so the link is hidden when the export page was opened from it.
 */
enum class DeeplinkItem(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @DrawableRes val iconId: Int,
    @IdRes val destinationId: Int,
) {
    ENHANCE(R.string.export_deeplink_enhance_title, R.string.export_deeplink_enhance_subtitle, R.drawable.ic_export_deeplink_enhance, R.id.superResFragment),
    EDITOR(R.string.export_deeplink_editor_title, R.string.export_deeplink_editor_subtitle, R.drawable.ic_export_deeplink_editor, R.id.editor),
}
