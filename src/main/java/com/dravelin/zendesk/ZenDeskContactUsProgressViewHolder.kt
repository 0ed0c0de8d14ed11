/*
 * Shows or hides one view for the progress presenter; hiding uses GONE, and only VISIBLE counts as
 * visible.
 */
package com.dravelin.zendesk

import android.view.View
import com.dravelin.common.ui.ProgressViewPresenter

internal class ZenDeskContactUsProgressViewHolder(private val view: View) :
    ProgressViewPresenter.ProgressViewHolder {

    override fun show() {
        view.visibility = View.VISIBLE
    }

    override fun hide() {
        view.visibility = View.GONE
    }

    override fun isVisible(): Boolean {
        return view.visibility == View.VISIBLE
    }


}
