package com.dravelin.photoleap.onclick

import android.content.Context
import android.view.View

/**
 * Names the tapped view by its resource id (or its class when it has none) and the context the
 * tap came from.
 */
class DefaultOnClickWrapper : OnClickWrapper {
    override fun onClick(context: Context, view: View?, onReport: (String) -> Unit) {
        val target = when {
            view == null -> "none"
            view.id == View.NO_ID -> view.javaClass.simpleName
            else -> runCatching { context.resources.getResourceEntryName(view.id) }
                .getOrDefault(view.id.toString())
        }
        onReport("context=${context.javaClass.simpleName} view=$target")
    }
}
