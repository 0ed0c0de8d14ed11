package com.dravelin.export.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravelin.export.R

/**
 * A print service offered on the export page; printItem is the service's logo in the
 * "powered by" footer.
 */
enum class PrintItem(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @DrawableRes val iconId: Int,
    @DrawableRes val printItem: Int,
) {
    ZAZZLE(R.string.export_print_zazzle_title, R.string.export_print_zazzle_subtitle, R.drawable.ic_print, R.drawable.ic_zazzle_logo),
}
