/*
 * Clears the dialog error by emitting RemoteFeatureError.None to errorFlow.
 */
package com.dravelin.featureRemote.main

import com.dravelin.featureRemote.data.RemoteFeatureError

internal suspend fun RemoteFeatureViewModel.dismissDialogError() {
    errorFlow.emit(RemoteFeatureError.None.instance)
}
