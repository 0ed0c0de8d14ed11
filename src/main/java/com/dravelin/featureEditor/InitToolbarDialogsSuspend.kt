/*
 * Suspend function object that ignores its coroutine scope and passes the stored overlay trait,
 * which may be null, to the fragment's initDialog.
 */
package com.dravelin.featureEditor

import com.dravelin.photoleap.featureToolbar.action.OverlayTrait

import kotlinx.coroutines.CoroutineScope

internal class InitToolbarDialogsSuspend(
    private val fragment: EditorFragment,
    private val overlayTrait: OverlayTrait?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.initDialog(overlayTrait)
    }
}
