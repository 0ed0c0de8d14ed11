/*
 * Adapts a single view to the progress-holder interface by switching it between VISIBLE and GONE.
 * Any other visibility, such as INVISIBLE, counts as not visible.
 */
package com.dravelin.pixaloop.imports.music

import android.view.View
import com.dravelin.common.ui.ProgressViewPresenter

class MusicImportProgressHolder(
    val view: View
) : ProgressViewPresenter.ProgressViewHolder {
    override fun show() {
        view.visibility = View.VISIBLE
    }

    override fun hide() {
        view.visibility = View.GONE
    }

    override fun isVisible(): Boolean =
        view.visibility == View.VISIBLE
}
